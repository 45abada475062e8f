/*
 * Empty Hilt module that installs TrackerModule into FragmentComponent by including it.
 */
package app.inject;

@dagger.Module(
    includes = TrackerModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = TrackerModule.class
)
public final class NotificationModule {
}
