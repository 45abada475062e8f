/*
 * Builds the RateAppPlayerListener from a RatePromptTrigger through
 * RateAppModule.provideRateAppManager. The trigger provider is resolved on every get, and the
 * factory does not store the result.
 */
package app.di5;

import app.di.factories.RateAppModule;
import app.playback.media.RateAppPlayerListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import rateapp.RatePromptTrigger;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class RateAppFactory implements Factory<RateAppPlayerListener> {
  private final Provider<RatePromptTrigger> rateAppServiceProvider;

  public RateAppFactory(Provider<RatePromptTrigger> rateAppServiceProvider) {
    this.rateAppServiceProvider = rateAppServiceProvider;
  }

  @Override
  public RateAppPlayerListener get() {
    return provideRateAppManager(rateAppServiceProvider.get());
  }

  public static RateAppFactory create(Provider<RatePromptTrigger> rateAppServiceProvider) {
    return new RateAppFactory(rateAppServiceProvider);
  }

  /**
   * Static entry point for callers that already hold the trigger; a null listener from the module
   * throws NullPointerException.
   */
  public static RateAppPlayerListener provideRateAppManager(RatePromptTrigger rateAppService) {
    return Preconditions.checkNotNullFromProvides(RateAppModule.INSTANCE.provideRateAppManager(rateAppService));
  }
}
