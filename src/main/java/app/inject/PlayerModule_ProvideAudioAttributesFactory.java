/*
 * Provides AudioAttributes through PlayerModule.provideAudioAttributes. It needs no inputs, so a
 * single stateless factory is shared by all callers.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.audio.AudioAttributes;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  @Override
  public AudioAttributes get() {
    return newInstance();
  }

  public static PlayerModule_ProvideAudioAttributesFactory create() {
    // Hands out the holder's instance. The nested class is loaded lazily, and the JVM guarantees
    // it is initialised only once.
    return InstanceHolder.INSTANCE;
  }

  public static AudioAttributes newInstance() {
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideAudioAttributes());
  }

  private static final class InstanceHolder {
    private static final PlayerModule_ProvideAudioAttributesFactory INSTANCE = new PlayerModule_ProvideAudioAttributesFactory();
  }
}
