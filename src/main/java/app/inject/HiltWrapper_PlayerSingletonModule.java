/*
 * Installs PlayerModule3, not PlayerModule, into the Hilt SingletonComponent, giving its bindings
 * application-wide reach.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = PlayerModule3.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PlayerModule3.class
)
public final class HiltWrapper_PlayerSingletonModule {
}
