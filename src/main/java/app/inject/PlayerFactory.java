/*
 * Builds the AudioFocusPlayer by combining an AudioFocusHelper, an ExoPlayer, a
 * DefaultQueueManager and a CompositePlaybackListener through PlayerModule's
 * provideQueueingPlayer. The four inputs are resolved in that order on every get(), and the
 * resulting player is the input that SessionPlayerFactory wraps.
 */
package app.inject;

import app.audiofocus.AudioFocusHelper;
import app.playback.core2.CompositePlaybackListener;
import com.google.android.exoplayer2.ExoPlayer;
import player.queue.DefaultQueueManager;
import playback.cast.AudioFocusPlayer;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PlayerFactory implements dagger.internal.Factory<AudioFocusPlayer> {
  /**
   * AudioFocusHelper is the type ComponentFactory builds.
   */
  private final javax.inject.Provider<AudioFocusHelper> configProvider;

  /**
   * The ExoPlayer instance is passed through unchanged to the module.
   */
  private final javax.inject.Provider<ExoPlayer> exoPlayerProvider;

  private final javax.inject.Provider<DefaultQueueManager> sourceProvider;

  private final javax.inject.Provider<CompositePlaybackListener> trackProvider;

  public PlayerFactory(javax.inject.Provider<AudioFocusHelper> configProvider,
      javax.inject.Provider<ExoPlayer> exoPlayerProvider, javax.inject.Provider<DefaultQueueManager> sourceProvider,
      javax.inject.Provider<CompositePlaybackListener> trackProvider) {
    this.configProvider = configProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.sourceProvider = sourceProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public AudioFocusPlayer get() {
    // Each call reaches the module anew, so nothing here keeps one player for the service scope
    // the class records.
    return provide(configProvider.get(), exoPlayerProvider.get(), sourceProvider.get(), trackProvider.get());
  }

  public static PlayerFactory create(javax.inject.Provider<AudioFocusHelper> configProvider,
      javax.inject.Provider<ExoPlayer> exoPlayerProvider, javax.inject.Provider<DefaultQueueManager> sourceProvider,
      javax.inject.Provider<CompositePlaybackListener> trackProvider) {
    return new PlayerFactory(configProvider, exoPlayerProvider, sourceProvider, trackProvider);
  }

  /**
   * Static path for callers holding all four objects; a null player from the module throws
   * NullPointerException.
   */
  public static AudioFocusPlayer provide(AudioFocusHelper config, ExoPlayer exoPlayer,
      DefaultQueueManager source, CompositePlaybackListener track) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideQueueingPlayer(config, exoPlayer, source, track));
  }
}
