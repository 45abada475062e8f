/*
 * Builds RatePromptTrigger for an activity scope via RateAppModule.provideRatePromptTrigger. Its
 * inputs are a RateAppPreference, a silent period in milliseconds and the LifecycleFragmentHost
 * that RateAppHelperFactory supplies. get() resolves all three on every call.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import rateapp.LifecycleFragmentHost;
import rateapp.RatePromptTrigger;
import rateapp.preference.RateAppPreference;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("net.bravatec.rate_app.di.RateMyAppSilentPeriodMilliseconds")
@DaggerGenerated
public final class RateAppPromptFactory implements Factory<RatePromptTrigger> {
  private final Provider<RateAppPreference> rateAppPreferenceProvider;

  /**
   * A Long bound under the silent-period qualifier named in the metadata; without that qualifier
   * it could not be told apart from any other plain Long binding.
   */
  private final Provider<Long> silentPeriodMillisecondsProvider;

  private final Provider<LifecycleFragmentHost> rateAppActivityProvider;

  public RateAppPromptFactory(Provider<RateAppPreference> rateAppPreferenceProvider,
      Provider<Long> silentPeriodMillisecondsProvider,
      Provider<LifecycleFragmentHost> rateAppActivityProvider) {
    this.rateAppPreferenceProvider = rateAppPreferenceProvider;
    this.silentPeriodMillisecondsProvider = silentPeriodMillisecondsProvider;
    this.rateAppActivityProvider = rateAppActivityProvider;
  }

  @Override
  public RatePromptTrigger get() {
    // The Long from the provider is unboxed to long for provideRateAppPrompt, so a null from that
    // provider throws NullPointerException before the module is reached.
    return provideRateAppPrompt(rateAppPreferenceProvider.get(), silentPeriodMillisecondsProvider.get(), rateAppActivityProvider.get());
  }

  public static RateAppPromptFactory create(Provider<RateAppPreference> rateAppPreferenceProvider,
      Provider<Long> silentPeriodMillisecondsProvider,
      Provider<LifecycleFragmentHost> rateAppActivityProvider) {
    return new RateAppPromptFactory(rateAppPreferenceProvider, silentPeriodMillisecondsProvider, rateAppActivityProvider);
  }

  public static RatePromptTrigger provideRateAppPrompt(RateAppPreference rateAppPreference,
      long silentPeriodMilliseconds, LifecycleFragmentHost rateAppActivity) {
    // NullPointerException is also thrown when the module returns null.
    return Preconditions.checkNotNullFromProvides(RateAppModule.INSTANCE.provideRatePromptTrigger(rateAppPreference, silentPeriodMilliseconds, rateAppActivity));
  }
}
