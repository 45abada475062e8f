/*
 * Installs PlayerModule into the Hilt ServiceComponent, which is where the player, allocator and
 * load control bindings become visible.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = PlayerModule.class
)
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = PlayerModule.class
)
public final class HiltWrapper_PlayerModule {
}
