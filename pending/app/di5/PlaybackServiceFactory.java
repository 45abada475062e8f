/*
 * Supplies an AudioPlaybackTrackerListener by combining a PlayerControl, a MediaSessionHandler, a
 * CastController and an AudioQualityDetector through
 * PlaybackModule.INSTANCE.providePlaybackReporter. get resolves the four providers in declaration
 * order and delegates to the static provideInstance, which performs the module call and the
 * non-null check.
 */
package app.di5;

import app.audio.quality.AudioQualityDetector;
import app.cast.CastController;
import app.playback.analytics.AudioPlaybackTrackerListener;
import app.playback.core.PlayerControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import media.session.MediaSessionHandler;

/**
 * Singleton is recorded as metadata; the factory keeps only providers, so repeated get calls
 * rebuild the listener through the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackServiceFactory implements Factory<AudioPlaybackTrackerListener> {
  private final Provider<PlayerControl> playbackManagerProvider;

  /**
   * Supplies the MediaSessionHandler that becomes the second providePlaybackReporter argument.
   */
  private final Provider<MediaSessionHandler> audioPlaybackTrackingManagerProvider;

  private final Provider<CastController> castSessionManagerProvider;

  private final Provider<AudioQualityDetector> audioFormatDetectorProvider;

  /**
   * Keeps the four providers without resolving them, so construction triggers none of their work
   * until get runs.
   */
  public PlaybackServiceFactory(Provider<PlayerControl> playbackManagerProvider,
      Provider<MediaSessionHandler> audioPlaybackTrackingManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.audioPlaybackTrackingManagerProvider = audioPlaybackTrackingManagerProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public AudioPlaybackTrackerListener get() {
    // Each call resolves all four providers, so any work those providers do is repeated on every
    // get.
    return provideInstance(playbackManagerProvider.get(), audioPlaybackTrackingManagerProvider.get(), castSessionManagerProvider.get(), audioFormatDetectorProvider.get());
  }

  public static PlaybackServiceFactory create(Provider<PlayerControl> playbackManagerProvider,
      Provider<MediaSessionHandler> audioPlaybackTrackingManagerProvider,
      Provider<CastController> castSessionManagerProvider,
      Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    return new PlaybackServiceFactory(playbackManagerProvider, audioPlaybackTrackingManagerProvider, castSessionManagerProvider, audioFormatDetectorProvider);
  }

  public static AudioPlaybackTrackerListener provideInstance(PlayerControl playbackManager,
      MediaSessionHandler audioPlaybackTrackingManager,
      CastController castSessionManager,
      AudioQualityDetector audioFormatDetector) {
    // checkNotNullFromProvides throws a NullPointerException when the module yields null, keeping
    // null out of the object graph.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackReporter(playbackManager, audioPlaybackTrackingManager, castSessionManager, audioFormatDetector));
  }
}
