/*
 * Builds a ChangeSubscriptionPlanPresenter on each get by pulling one value from each of the two
 * providers and passing them to the presenter constructor. Nothing is cached here, so every get
 * yields a new presenter.
 */
package app.purchase;

import billing3.BillingManagerWrapper;

import app.account.AccessibleContainersCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchasePresenterFactory implements Factory<ChangeSubscriptionPlanPresenter> {
  private final Provider<BillingManagerWrapper> billingManagerWrapperProvider;

  private final Provider<AccessibleContainersCache> valdaRelProvider;

  public PurchasePresenterFactory(Provider<BillingManagerWrapper> billingManagerWrapperProvider,
      Provider<AccessibleContainersCache> valdaRelProvider) {
    this.billingManagerWrapperProvider = billingManagerWrapperProvider;
    this.valdaRelProvider = valdaRelProvider;
  }

  public static PurchasePresenterFactory create(
      Provider<BillingManagerWrapper> billingManagerWrapperProvider,
      Provider<AccessibleContainersCache> valdaRelProvider) {
    return new PurchasePresenterFactory(billingManagerWrapperProvider, valdaRelProvider);
  }

  /**
   * Static path that takes ready values instead of providers. The argument order matches the
   * presenter constructor, with the billing wrapper first.
   */
  public static ChangeSubscriptionPlanPresenter newInstance(
      BillingManagerWrapper billingManagerWrapper, AccessibleContainersCache valdaRel) {
    return new ChangeSubscriptionPlanPresenter(billingManagerWrapper, valdaRel);
  }

  @Override
  public ChangeSubscriptionPlanPresenter get() {
    // Providers are read in field order, the billing wrapper before valdaRelProvider, each time
    // get is called.
    return newInstance(billingManagerWrapperProvider.get(), valdaRelProvider.get());
  }
}
