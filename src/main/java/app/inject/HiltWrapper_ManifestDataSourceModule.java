/*
 * Installs ManifestDataSourceModule into the Hilt ServiceComponent, so its bindings are available
 * to service components, not the singleton component.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = ManifestDataSourceModule.class
)
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ManifestDataSourceModule.class
)
public final class HiltWrapper_ManifestDataSourceModule {
}
