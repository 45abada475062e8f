/*
 * Empty Hilt module that installs PlaybackModule into SingletonComponent by including it.
 */
package app.inject;

@dagger.Module(
    includes = PlaybackModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PlaybackModule.class
)
public final class NetworkModule {
}
