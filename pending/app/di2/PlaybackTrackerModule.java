/*
 * An empty Hilt module installed in the singleton component. Its only effect is to include
 * ProcessorScopeModule's bindings there.
 */
package app.di2;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = ProcessorScopeModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ProcessorScopeModule.class
)
public final class PlaybackTrackerModule {
}
