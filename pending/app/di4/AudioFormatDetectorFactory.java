/*
 * Supplies the AudioQualityDetector binding by calling DecoderModule's provideFormatDetector, and
 * needs no inputs of its own. Each get() or provideInstance() call goes back to the module,
 * because this class keeps no built detector.
 */
package app.di4;

import app.audio.quality.AudioQualityDetector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioFormatDetectorFactory implements Factory<AudioQualityDetector> {
  @Override
  public AudioQualityDetector get() {
    return provideInstance();
  }

  public static AudioFormatDetectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioQualityDetector provideInstance() {
    return Preconditions.checkNotNullFromProvides(DecoderModule.INSTANCE.provideFormatDetector());
  }

  // The holder class is loaded on the first call to create(), so the shared factory is built
  // lazily and only once, under the JVM's class-initialization locking.
  private static final class InstanceHolder {
    private static final AudioFormatDetectorFactory INSTANCE = new AudioFormatDetectorFactory();
  }
}
