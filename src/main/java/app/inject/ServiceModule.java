/*
 * Empty Hilt module that installs MediaSessionModule into ServiceComponent by including it.
 */
package app.inject;

@dagger.Module(
    includes = MediaSessionModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MediaSessionModule.class
)
public final class ServiceModule {
}
