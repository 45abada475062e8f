package app.inject;

import app.audiofocus.AudioFocusHelper;
import app.audiofocus.FocusStatus;

/**
 * Derives FocusStatus from AudioFocusHelper through the module's bindAudioFocusStatus.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class ConfigFactory implements jr.h_2<FocusStatus> {
  private final mt.c_2<AudioFocusHelper> configProvider;

  public ConfigFactory(mt.c_2<AudioFocusHelper> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Each call asks the provider again and caches nothing here.
   */
  @Override
  public FocusStatus get() {
    return provide(configProvider.get());
  }

  public static ConfigFactory create(mt.c_2<AudioFocusHelper> configProvider) {
    return new ConfigFactory(configProvider);
  }

  public static FocusStatus provide(AudioFocusHelper config) {
    return jr.p_2.f(AudioFocusModule.instance.bindAudioFocusStatus(config));
  }
}
