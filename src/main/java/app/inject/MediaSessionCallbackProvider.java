/*
 * Builds the PlaybackTransferManager.TransferListener through
 * MediaSessionModule.provideSessionPlaybackTransfer from the MediaLibrarySession, the
 * PlayerNotificationManager and two SessionPlayer instances. Both player providers have the same
 * type, so only the Named qualifiers recorded in the metadata tell them apart. Their position in
 * the constructor decides which one is resolved eagerly and which is wrapped in a Lazy.
 */
package app.inject;

import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.PlaybackTransferManager;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MediaSessionCallbackProvider implements Factory<PlaybackTransferManager.TransferListener> {
  private final Provider<MediaLibraryService.MediaLibrarySession> libraryServiceProvider;

  private final Provider<PlayerNotificationManager> playerViewProvider;

  /**
   * playerProvider is resolved on every get() and passed as a ready SessionPlayer.
   */
  private final Provider<SessionPlayer> playerProvider;

  /**
   * listenerProvider is never called inside get(); it is resolved only when code first calls get()
   * on the Lazy built from it.
   */
  private final Provider<SessionPlayer> listenerProvider;

  public MediaSessionCallbackProvider(Provider<MediaLibraryService.MediaLibrarySession> libraryServiceProvider,
      Provider<PlayerNotificationManager> playerViewProvider, Provider<SessionPlayer> playerProvider,
      Provider<SessionPlayer> listenerProvider) {
    this.libraryServiceProvider = libraryServiceProvider;
    this.playerViewProvider = playerViewProvider;
    this.playerProvider = playerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PlaybackTransferManager.TransferListener get() {
    // The second player is handed over lazily
    return provide(libraryServiceProvider.get(), playerViewProvider.get(), playerProvider.get(), DoubleCheck.lazy(listenerProvider));
  }

  public static MediaSessionCallbackProvider create(Provider<MediaLibraryService.MediaLibrarySession> libraryServiceProvider,
      Provider<PlayerNotificationManager> playerViewProvider, Provider<SessionPlayer> playerProvider,
      Provider<SessionPlayer> listenerProvider) {
    // No provider is resolved here, so wiring this factory does not build either player.
    return new MediaSessionCallbackProvider(libraryServiceProvider, playerViewProvider, playerProvider, listenerProvider);
  }

  public static PlaybackTransferManager.TransferListener provide(MediaLibraryService.MediaLibrarySession libraryService,
      PlayerNotificationManager playerView, SessionPlayer player, Lazy<SessionPlayer> listener) {
    // A null listener from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideSessionPlaybackTransfer(libraryService, playerView, player, listener));
  }
}
