/*
 * Installs MediaModule's bindings into Hilt's ServiceComponent by including it in a module with no
 * members of its own.
 */
package app.di5;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = MediaModule.class
)
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MediaModule.class
)
public final class PlaybackModule2 {}
