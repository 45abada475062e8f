/*
 * Dagger factory that supplies a DeviceInfo by passing an AnalyticsTracker from its provider to
 * AnalyticsModule.provideAnalyticsWrapper. get() reads the provider on every call and delegates to
 * newInstance. create() wraps a provider, and newInstance() builds the value directly from a
 * tracker.
 */
package analytics.di;

import app.analytics2.AnalyticsTracker;
import app.analytics.DeviceInfo;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AmplitudeTrackerFactory implements dagger.internal.Factory<DeviceInfo> {
  private final javax.inject.Provider<AnalyticsTracker> amplitudeAnalyticsWrapperProvider;

  public AmplitudeTrackerFactory(
      javax.inject.Provider<AnalyticsTracker> amplitudeAnalyticsWrapperProvider) {
    this.amplitudeAnalyticsWrapperProvider = amplitudeAnalyticsWrapperProvider;
  }

  @Override
  public DeviceInfo get() {
    return newInstance(amplitudeAnalyticsWrapperProvider.get());
  }

  public static AmplitudeTrackerFactory create(
      javax.inject.Provider<AnalyticsTracker> amplitudeAnalyticsWrapperProvider) {
    return new AmplitudeTrackerFactory(amplitudeAnalyticsWrapperProvider);
  }

  public static DeviceInfo newInstance(
      AnalyticsTracker amplitudeAnalyticsWrapper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither get() nor newInstance() ever returns null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsWrapper(amplitudeAnalyticsWrapper));
  }
}
