package app.inject;

import app.audiofocus.AudioFocusHelper;
import app.playback.core2.CompositePlaybackListener;
import com.google.android.exoplayer2.k_2;
import player.queue.DefaultQueueManager;
import playback.cast.AudioFocusPlayer;

/**
 * Builds the AudioFocusPlayer from four providers; SessionPlayerFactory later takes this player
 * type as its player argument.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class PlayerFactory implements jr.h_2<AudioFocusPlayer> {
  private final mt.c_2<AudioFocusHelper> configProvider;

  private final mt.c_2<k_2> exoPlayerProvider;

  private final mt.c_2<DefaultQueueManager> sourceProvider;

  private final mt.c_2<CompositePlaybackListener> trackProvider;

  public PlayerFactory(mt.c_2<AudioFocusHelper> configProvider,
      mt.c_2<k_2> exoPlayerProvider, mt.c_2<DefaultQueueManager> sourceProvider,
      mt.c_2<CompositePlaybackListener> trackProvider) {
    this.configProvider = configProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.sourceProvider = sourceProvider;
    this.trackProvider = trackProvider;
  }

  /**
   * Every call resolves all four providers again, in argument order, and keeps nothing between
   * calls.
   */
  @Override
  public AudioFocusPlayer get() {
    return provide(configProvider.get(), exoPlayerProvider.get(), sourceProvider.get(), trackProvider.get());
  }

  public static PlayerFactory create(mt.c_2<AudioFocusHelper> configProvider,
      mt.c_2<k_2> exoPlayerProvider, mt.c_2<DefaultQueueManager> sourceProvider,
      mt.c_2<CompositePlaybackListener> trackProvider) {
    return new PlayerFactory(configProvider, exoPlayerProvider, sourceProvider, trackProvider);
  }

  /**
   * Static so callers already holding the four objects can build the player without a factory
   * instance.
   */
  public static AudioFocusPlayer provide(AudioFocusHelper config, k_2 exoPlayer,
      DefaultQueueManager source, CompositePlaybackListener track) {
    return jr.p_2.f(PlayerModule.instance.provideQueueingPlayer(config, exoPlayer, source, track));
  }
}
