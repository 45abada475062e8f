package app.purchase;

import billing3.BillingManagerWrapper;

import app.account.AccessibleContainersCache;

import jr.r_2;
import jr.s_2;

import mt.c_2;

/**
 * Builds a new ChangeSubscriptionPlanPresenter on every get(). Nothing is cached here, so any
 * sharing depends on how this factory is bound.
 */
@jr.e_2
@r_2
@s_2
public final class PurchasePresenterFactory implements jr.h_2<ChangeSubscriptionPlanPresenter> {
  private final c_2<BillingManagerWrapper> billingManagerWrapperProvider;

  private final c_2<AccessibleContainersCache> valdaRelProvider;

  public PurchasePresenterFactory(c_2<BillingManagerWrapper> billingManagerWrapperProvider,
      c_2<AccessibleContainersCache> valdaRelProvider) {
    this.billingManagerWrapperProvider = billingManagerWrapperProvider;
    this.valdaRelProvider = valdaRelProvider;
  }

  public static PurchasePresenterFactory create(
      c_2<BillingManagerWrapper> billingManagerWrapperProvider,
      c_2<AccessibleContainersCache> valdaRelProvider) {
    return new PurchasePresenterFactory(billingManagerWrapperProvider, valdaRelProvider);
  }

  /**
   * Argument order matches the presenter constructor. Both values are passed through with no null
   * check here.
   */
  public static ChangeSubscriptionPlanPresenter newInstance(
      BillingManagerWrapper billingManagerWrapper, AccessibleContainersCache valdaRel) {
    return new ChangeSubscriptionPlanPresenter(billingManagerWrapper, valdaRel);
  }

  @Override
  public ChangeSubscriptionPlanPresenter get() {
    return newInstance(billingManagerWrapperProvider.get(), valdaRelProvider.get());
  }
}
