package app.di5;

import app.audio.quality.AudioQualityDetector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import nb.o1_2;

/**
 * Supplies o1_2 from the audio quality detector through AudioModule.provideAudioFormatListener.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AudioFormatFactory implements Factory<o1_2> {
  /**
   * The field says format detector, but its type is AudioQualityDetector.
   */
  private final Provider<AudioQualityDetector> audioFormatDetectorProvider;

  public AudioFormatFactory(Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public o1_2 get() {
    return provideAudioFormatListener(audioFormatDetectorProvider.get());
  }

  public static AudioFormatFactory create(
      Provider<AudioQualityDetector> audioFormatDetectorProvider) {
    return new AudioFormatFactory(audioFormatDetectorProvider);
  }

  public static o1_2 provideAudioFormatListener(
      AudioQualityDetector audioFormatDetector) {
    return Preconditions.checkNotNullFromProvides(AudioModule.INSTANCE.provideAudioFormatListener(audioFormatDetector));
  }
}
