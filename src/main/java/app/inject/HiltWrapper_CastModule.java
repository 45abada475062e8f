/*
 * Installs CastModule into the Hilt SingletonComponent, so its bindings are available
 * application-wide.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = CastModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CastModule.class
)
public final class HiltWrapper_CastModule {
}
