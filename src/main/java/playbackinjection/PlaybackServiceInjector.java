package playbackinjection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.playback2.session.PlaybackService;

/** The service component's injector for PlaybackService, as Hilt declares one per entry point. */
@OriginatingElement(topLevelClass = PlaybackService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PlaybackServiceInjector {
    void inject(PlaybackService playbackService);
}
