package app.inject;

import android.content.Context;
import app.audiofocus.AudioFocusHelper;
import app.audiofocus.VolumeController;

/**
 * Builds AudioFocusHelper, which PlayerFactory, ConfigFactory and ServiceComponentFactory all
 * depend on; it in turn needs the VolumeController type from SettingsFactory.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class ComponentFactory implements jr.h_2<AudioFocusHelper> {
  private final mt.c_2<Context> contextProvider;

  private final mt.c_2<VolumeController> settingsProvider;

  private final mt.c_2<ob.f_2> dependencyProvider;

  public ComponentFactory(mt.c_2<Context> contextProvider,
      mt.c_2<VolumeController> settingsProvider,
      mt.c_2<ob.f_2> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.dependencyProvider = dependencyProvider;
  }

  // Context, VolumeController and ob.f_2 are resolved in that order on each call, with no caching
  // here.
  @Override
  public AudioFocusHelper get() {
    return provide(contextProvider.get(), settingsProvider.get(), dependencyProvider.get());
  }

  public static ComponentFactory create(mt.c_2<Context> contextProvider,
      mt.c_2<VolumeController> settingsProvider,
      mt.c_2<ob.f_2> dependencyProvider) {
    return new ComponentFactory(contextProvider, settingsProvider, dependencyProvider);
  }

  public static AudioFocusHelper provide(Context context, VolumeController settings,
      ob.f_2 dependency) {
    return jr.p_2.f(AudioFocusModule.instance.provideAudioFocusHelper(context, settings, dependency));
  }
}
