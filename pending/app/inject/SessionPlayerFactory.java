package app.inject;

import androidx.media2.common.SessionPlayer;
import playback.cast.AudioFocusPlayer;

/**
 * Pairs the AudioFocusPlayer type built by PlayerFactory with xb.c_2 to form the local
 * SessionPlayer.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "javax.inject.Named"
})
@dagger.internal.DaggerGenerated
public final class SessionPlayerFactory implements dagger.internal.Factory<SessionPlayer> {
  private final javax.inject.Provider<AudioFocusPlayer> playerProvider;

  private final javax.inject.Provider<xb.c_2> mediaItemProvider;

  public SessionPlayerFactory(javax.inject.Provider<AudioFocusPlayer> playerProvider,
      javax.inject.Provider<xb.c_2> mediaItemProvider) {
    this.playerProvider = playerProvider;
    this.mediaItemProvider = mediaItemProvider;
  }

  // The player is resolved before xb.c_2, and both again on every call.
  @Override
  public SessionPlayer get() {
    return provide(playerProvider.get(), mediaItemProvider.get());
  }

  public static SessionPlayerFactory create(javax.inject.Provider<AudioFocusPlayer> playerProvider,
      javax.inject.Provider<xb.c_2> mediaItemProvider) {
    return new SessionPlayerFactory(playerProvider, mediaItemProvider);
  }

  public static SessionPlayer provide(AudioFocusPlayer player, xb.c_2 mediaItemProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideLocalSessionPlayer(player, mediaItemProvider));
  }
}
