/*
 * Produces the service-scoped MediaSessionPlayerListener with
 * MediaSessionModule.provideMediaMetadataUpdater from the PlayerNotificationManager and a
 * LegacySessionBridge. get() resolves the notification manager before the bridge. A
 * PlayerNotificationManager is therefore obtained before any bridge is requested.
 */
package app.inject;

import app.playback.session.MediaSessionPlayerListener;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import session.LegacySessionBridge;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerControlProvider implements Factory<MediaSessionPlayerListener> {
  /**
   * playerViewProvider supplies the PlayerNotificationManager, and controllerProvider supplies the
   * LegacySessionBridge also used by ServiceComponentProvider.
   */
  private final Provider<PlayerNotificationManager> playerViewProvider;

  private final Provider<LegacySessionBridge> controllerProvider;

  public PlayerControlProvider(Provider<PlayerNotificationManager> playerViewProvider,
      Provider<LegacySessionBridge> controllerProvider) {
    this.playerViewProvider = playerViewProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public MediaSessionPlayerListener get() {
    return provide(playerViewProvider.get(), controllerProvider.get());
  }

  public static PlayerControlProvider create(Provider<PlayerNotificationManager> playerViewProvider,
      Provider<LegacySessionBridge> controllerProvider) {
    return new PlayerControlProvider(playerViewProvider, controllerProvider);
  }

  public static MediaSessionPlayerListener provide(PlayerNotificationManager playerView,
      LegacySessionBridge controller) {
    // A null listener from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideMediaMetadataUpdater(playerView, controller));
  }
}
