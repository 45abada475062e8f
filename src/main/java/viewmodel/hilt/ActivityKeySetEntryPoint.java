/*
 * Makes ActivityComponent implement HiltViewModelFactory.ActivityComponentEntryPoint, so
 * fromActivity can fetch the key set and the component builder.
 */
package viewmodel.hilt;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HiltViewModelFactory.class
)
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ActivityKeySetEntryPoint extends HiltViewModelFactory.ActivityComponentEntryPoint {
}
