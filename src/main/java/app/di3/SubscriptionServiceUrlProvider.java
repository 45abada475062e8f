package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getSubscriptionsUrl(), passed through p_2.f on every get() call.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.api.di.qualifier.SubscriptionServiceUrl")
@e_2
public final class SubscriptionServiceUrlProvider implements h_2<String> {
  @Override
  public String get() {
    return provideSubscriptionServiceUrl();
  }

  public static SubscriptionServiceUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSubscriptionServiceUrl() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getSubscriptionsUrl());
  }

  /**
   * The factory holds no state, so one lazily created instance serves every create() call.
   */
  private static final class InstanceHolder {
    private static final SubscriptionServiceUrlProvider INSTANCE = new SubscriptionServiceUrlProvider();
  }
}
