package app.inject;

import app.audiofocus.VolumeController;
import app.playback.core2.DefaultPlaybackManager;

/**
 * Turns a DefaultPlaybackManager into the VolumeController that ComponentFactory needs to build
 * AudioFocusHelper.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2
@jr.e_2
public final class SettingsFactory implements jr.h_2<VolumeController> {
  private final mt.c_2<DefaultPlaybackManager> settingsProvider;

  public SettingsFactory(mt.c_2<DefaultPlaybackManager> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * Resolves the manager fresh on every call; no instance is kept here.
   */
  @Override
  public VolumeController get() {
    return provide(settingsProvider.get());
  }

  public static SettingsFactory create(mt.c_2<DefaultPlaybackManager> settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  public static VolumeController provide(DefaultPlaybackManager settings) {
    return jr.p_2.f(AudioFocusModule.instance.bindPlaybackManager(settings));
  }
}
