/*
 * Supplies the AudioSettings binding from DecoderModule's provideDecoder, and needs no
 * dependencies, so the single factory returned by create() serves every caller.
 */
package app.di4;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import settings.AudioSettings;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioSettingsFactory implements Factory<AudioSettings> {
  @Override
  public AudioSettings get() {
    return provideInstance();
  }

  public static AudioSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioSettings provideInstance() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here,
    // where the value is provided, rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(DecoderModule.INSTANCE.provideDecoder());
  }

  private static final class InstanceHolder {
    private static final AudioSettingsFactory INSTANCE = new AudioSettingsFactory();
  }
}
