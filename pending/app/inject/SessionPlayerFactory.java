package app.inject;

import androidx.media2.common.SessionPlayer;
import playback.cast.AudioFocusPlayer;

/**
 * Pairs the AudioFocusPlayer type built by PlayerFactory with xb.c_2 to form the local
 * SessionPlayer.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2({
    "javax.inject.Named"
})
@jr.e_2
public final class SessionPlayerFactory implements jr.h_2<SessionPlayer> {
  private final mt.c_2<AudioFocusPlayer> playerProvider;

  private final mt.c_2<xb.c_2> mediaItemProvider;

  public SessionPlayerFactory(mt.c_2<AudioFocusPlayer> playerProvider,
      mt.c_2<xb.c_2> mediaItemProvider) {
    this.playerProvider = playerProvider;
    this.mediaItemProvider = mediaItemProvider;
  }

  // The player is resolved before xb.c_2, and both again on every call.
  @Override
  public SessionPlayer get() {
    return provide(playerProvider.get(), mediaItemProvider.get());
  }

  public static SessionPlayerFactory create(mt.c_2<AudioFocusPlayer> playerProvider,
      mt.c_2<xb.c_2> mediaItemProvider) {
    return new SessionPlayerFactory(playerProvider, mediaItemProvider);
  }

  public static SessionPlayer provide(AudioFocusPlayer player, xb.c_2 mediaItemProvider) {
    return jr.p_2.f(MediaSessionModule.instance.provideLocalSessionPlayer(player, mediaItemProvider));
  }
}
