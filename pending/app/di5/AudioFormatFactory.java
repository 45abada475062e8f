package app.di5;

import app.audio.quality.AudioQualityDetector;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import nb.o1_2;

/**
 * Supplies o1_2 from the audio quality detector through AudioModule.provideAudioFormatListener.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class AudioFormatFactory implements h_2<o1_2> {
  /**
   * The field says format detector, but its type is AudioQualityDetector.
   */
  private final c_2<AudioQualityDetector> audioFormatDetectorProvider;

  public AudioFormatFactory(c_2<AudioQualityDetector> audioFormatDetectorProvider) {
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public o1_2 get() {
    return provideAudioFormatListener(audioFormatDetectorProvider.get());
  }

  public static AudioFormatFactory create(
      c_2<AudioQualityDetector> audioFormatDetectorProvider) {
    return new AudioFormatFactory(audioFormatDetectorProvider);
  }

  public static o1_2 provideAudioFormatListener(
      AudioQualityDetector audioFormatDetector) {
    return p_2.f(AudioModule.INSTANCE.provideAudioFormatListener(audioFormatDetector));
  }
}
