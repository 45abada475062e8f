/*
 * Supplies BillingManagerWrapper from four inputs: BillingService, SubscriptionManager2,
 * SubscriptionProvider and UserPreferences. get() pulls them in that order, and
 * ServicesModule.provideBillingSubscriptionManager builds the wrapper; a null result is rejected.
 * No caching happens in the factory. Holding one instance for the Singleton scope named in its
 * metadata is left to the component that owns it.
 */
package app.di.factories;

import app.billing3.BillingService;
import app.preferences.UserPreferences;
import billing3.BillingManagerWrapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.manager.SubscriptionManager2;
import subscription.provider.SubscriptionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BillingRepositoryFactory implements Factory<BillingManagerWrapper> {
  /**
   * Named for a billing manager but typed BillingService. The constructor, create() and the
   * provide method all take the four providers in this field order.
   */
  private final Provider<BillingService> billingManagerProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public BillingRepositoryFactory(Provider<BillingService> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public BillingManagerWrapper get() {
    // Each provider is asked once per call, so if the SubscriptionProvider or UserPreferences
    // bindings are unscoped, this also builds new copies of them.
    return provideBillingRepository(billingManagerProvider.get(), subscriptionManagerProvider.get(), subscriptionProvider.get(), userStorageProvider.get());
  }

  public static BillingRepositoryFactory create(
      Provider<BillingService> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new BillingRepositoryFactory(billingManagerProvider, subscriptionManagerProvider, subscriptionProvider, userStorageProvider);
  }

  public static BillingManagerWrapper provideBillingRepository(BillingService billingManager,
      SubscriptionManager2 subscriptionManager, SubscriptionProvider subscriptionProvider,
      UserPreferences userStorage) {
    // checkNotNullFromProvides throws NullPointerException on a null wrapper.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideBillingSubscriptionManager(billingManager, subscriptionManager, subscriptionProvider, userStorage));
  }
}
