package analytics.di;

import app.analytics2.AnalyticsTracker;
import app.analytics.DeviceInfo;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Despite its name, this factory provides DeviceInfo, derived from an AnalyticsTracker through
 * AnalyticsModule.
 */
@jr.e_2
@r_2
@s_2("javax.inject.Singleton")
public final class AmplitudeTrackerFactory implements jr.h_2<DeviceInfo> {
  private final mt.c_2<AnalyticsTracker> amplitudeAnalyticsWrapperProvider;

  public AmplitudeTrackerFactory(
      mt.c_2<AnalyticsTracker> amplitudeAnalyticsWrapperProvider) {
    this.amplitudeAnalyticsWrapperProvider = amplitudeAnalyticsWrapperProvider;
  }

  @Override
  public DeviceInfo get() {
    // The tracker provider is read again on every call.
    return newInstance(amplitudeAnalyticsWrapperProvider.get());
  }

  public static AmplitudeTrackerFactory create(
      mt.c_2<AnalyticsTracker> amplitudeAnalyticsWrapperProvider) {
    return new AmplitudeTrackerFactory(amplitudeAnalyticsWrapperProvider);
  }

  public static DeviceInfo newInstance(
      AnalyticsTracker amplitudeAnalyticsWrapper) {
    return p_2.f(AnalyticsModule.INSTANCE.provideAnalyticsWrapper(amplitudeAnalyticsWrapper));
  }
}
