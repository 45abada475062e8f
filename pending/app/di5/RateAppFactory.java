package app.di5;

import app.playback.media.RateAppPlayerListener;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import rateapp.RatePromptTrigger;

/**
 * Carries the ActivityScoped name where most factories here carry Singleton.
 */
@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2
@e_2
public final class RateAppFactory implements h_2<RateAppPlayerListener> {
  private final c_2<RatePromptTrigger> rateAppServiceProvider;

  public RateAppFactory(c_2<RatePromptTrigger> rateAppServiceProvider) {
    this.rateAppServiceProvider = rateAppServiceProvider;
  }

  @Override
  public RateAppPlayerListener get() {
    // A fresh lookup through the module happens on each call.
    return provideRateAppManager(rateAppServiceProvider.get());
  }

  public static RateAppFactory create(c_2<RatePromptTrigger> rateAppServiceProvider) {
    return new RateAppFactory(rateAppServiceProvider);
  }

  public static RateAppPlayerListener provideRateAppManager(RatePromptTrigger rateAppService) {
    return p_2.f(RateAppModule.INSTANCE.provideRateAppManager(rateAppService));
  }
}
