/*
 * Builds a Named, service-scoped SessionPlayer through
 * MediaSessionModule.provideRemoteSessionPlayer. Its inputs are the CastQueuePlayer, a media2
 * MediaItemConverter, the RemoteVolumeController and the CastMediaStatusHolder. It shares its type
 * with the two SessionPlayer inputs of MediaSessionCallbackProvider, which only Named qualifiers
 * tell apart.
 */
package app.inject;

import androidx.media2.common.SessionPlayer;
import app.playback.cast.CastMediaStatusHolder;
import app.playback.cast.RemoteVolumeController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.ext.media2.MediaItemConverter;
import javax.inject.Provider;
import playback.cast.CastQueuePlayer;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SessionPlayerProvider implements Factory<SessionPlayer> {
  /**
   * sessionStateProvider gives the CastQueuePlayer, eventBusProvider the MediaItemConverter,
   * trackProvider the RemoteVolumeController and queueProvider the CastMediaStatusHolder.
   */
  private final Provider<CastQueuePlayer> sessionStateProvider;

  /**
   * This MediaItemConverter is the media2 extension type, not the cast-extension one used by
   * ServiceCoordinatorProvider.
   */
  private final Provider<MediaItemConverter> eventBusProvider;

  private final Provider<RemoteVolumeController> trackProvider;

  private final Provider<CastMediaStatusHolder> queueProvider;

  public SessionPlayerProvider(Provider<CastQueuePlayer> sessionStateProvider,
      Provider<MediaItemConverter> eventBusProvider, Provider<RemoteVolumeController> trackProvider,
      Provider<CastMediaStatusHolder> queueProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackProvider = trackProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public SessionPlayer get() {
    // All four inputs are resolved on each call in constructor order; no player is cached here.
    return provide(sessionStateProvider.get(), eventBusProvider.get(), trackProvider.get(), queueProvider.get());
  }

  public static SessionPlayerProvider create(Provider<CastQueuePlayer> sessionStateProvider,
      Provider<MediaItemConverter> eventBusProvider, Provider<RemoteVolumeController> trackProvider,
      Provider<CastMediaStatusHolder> queueProvider) {
    return new SessionPlayerProvider(sessionStateProvider, eventBusProvider, trackProvider, queueProvider);
  }

  public static SessionPlayer provide(CastQueuePlayer sessionState, MediaItemConverter eventBus,
      RemoteVolumeController track, CastMediaStatusHolder queue) {
    // A null SessionPlayer from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideRemoteSessionPlayer(sessionState, eventBus, track, queue));
  }
}
