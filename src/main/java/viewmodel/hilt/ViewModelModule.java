/*
 * Empty module whose includes list brings the key-set declaration into ActivityComponent, where
 * the entry points read it.
 */
package viewmodel.hilt;

@dagger.Module(
    includes = {
        HiltViewModelFactories.ViewModelKeysEntryPoint.class
    }
)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HiltViewModelFactories.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public final class ViewModelModule {
}
