/*
 * Installs ManifestCacheModule into the Hilt SingletonComponent, so its bindings are shared across
 * the whole application.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = ManifestCacheModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ManifestCacheModule.class
)
public final class HiltWrapper_ManifestCacheModule {
}
