/*
 * Supplies the subscription service URL String from ConfigModule. The static
 * provideSubscriptionServiceUrl holds the logic and get() forwards to it; the stateless factory is
 * shared, built once by the nested holder when create() first runs.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getSubscriptionsUrl(), passed through Preconditions.checkNotNullFromProvides on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SubscriptionServiceUrl")
@DaggerGenerated
public final class SubscriptionServiceUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideSubscriptionServiceUrl();
  }

  public static SubscriptionServiceUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSubscriptionServiceUrl() {
    // A null URL from getSubscriptionsUrl() raises a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getSubscriptionsUrl());
  }

  private static final class InstanceHolder {
    private static final SubscriptionServiceUrlProvider INSTANCE = new SubscriptionServiceUrlProvider();
  }
}
