/*
 * Supplies SubscriptionStatus by passing the SubscriptionProvider from its provider to
 * RepositoryModule.provideSubscriptionLevelProvider. Each get() repeats the lookup and the module
 * call. The result is checked, so a null becomes a NullPointerException instead of an injected
 * null.
 */
package app.di.factories;

import app.analytics.SubscriptionStatus;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.provider.SubscriptionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionStatusFactory implements Factory<SubscriptionStatus> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  public SubscriptionStatusFactory(Provider<SubscriptionProvider> subscriptionProvider) {
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public SubscriptionStatus get() {
    // The same SubscriptionProvider type also feeds BillingRepositoryFactory, so a change to its
    // binding affects both.
    return provideSubscriptionStatus(subscriptionProvider.get());
  }

  public static SubscriptionStatusFactory create(
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new SubscriptionStatusFactory(subscriptionProvider);
  }

  public static SubscriptionStatus provideSubscriptionStatus(
      SubscriptionProvider subscriptionProvider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSubscriptionLevelProvider(subscriptionProvider));
  }
}
