/*
 * Supplies the rate-app silent period as a Long read from ConfigModule.getCacheMaxAgeMillis();
 * get() boxes the primitive from the static method, and one shared instance serves every create()
 * call.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.rate_app.di.RateMyAppSilentPeriodMilliseconds")
@DaggerGenerated
public final class RateAppSilentPeriodProvider implements Factory<Long> {
  @Override
  public Long get() {
    return provideRateAppSilentPeriod();
  }

  public static RateAppSilentPeriodProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideRateAppSilentPeriod() {
    // The primitive long cannot be null, so this skips the null check.
    return ConfigModule.INSTANCE.getCacheMaxAgeMillis();
  }

  private static final class InstanceHolder {
    private static final RateAppSilentPeriodProvider INSTANCE = new RateAppSilentPeriodProvider();
  }
}
