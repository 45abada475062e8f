/*
 * Empty module whose includes list brings ViewModelMapModule's map declaration into
 * ViewModelComponent.
 */
package viewmodel.hilt;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HiltViewModelFactory.class
)
@dagger.Module(
    includes = {
        HiltViewModelFactory.ViewModelMapModule.class
    }
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
public final class ViewModelMapBindingsModule {
}
