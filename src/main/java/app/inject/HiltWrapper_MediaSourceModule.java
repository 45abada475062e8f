/*
 * Installs MediaSourceModule into the Hilt ServiceComponent, so its bindings are resolved per
 * service component rather than application-wide.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = MediaSourceModule.class
)
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MediaSourceModule.class
)
public final class HiltWrapper_MediaSourceModule {
}
