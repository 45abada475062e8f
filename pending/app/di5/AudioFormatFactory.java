/*
 * Builds an ExoPlayer AnalyticsListener by fetching the quality detector from its provider and
 * handing it to AudioModule. get() and the static provideAudioFormatListener share that one path,
 * and create() only wraps the constructor. No instance is cached here, so each get() call asks the
 * provider and the module again.
 */
package app.di5;

import app.audio.quality.AudioQualityDetector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Supplies AnalyticsListener from the audio quality detector through AudioModule.provideAudioFormatListener.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioFormatFactory implements Factory<AnalyticsListener> {
  /**
   * The field says format detector, but its type is AudioQualityDetector.
   */
  private final Provider<AudioQualityDetector> audioFormatDetectorProvider;

  public AudioFormatFactory(Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public AnalyticsListener get() {
    return provideAudioFormatListener(audioFormatDetectorProvider.get());
  }

  public static AudioFormatFactory create(
      Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    return new AudioFormatFactory(audioFormatDetectorProvider);
  }

  public static AnalyticsListener provideAudioFormatListener(
      AudioQualityDetector audioFormatDetector) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point rather than later where the listener is used.
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioFormatListener(audioFormatDetector));
  }
}
