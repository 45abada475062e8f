package app.purchase;

import jr.r_2;
import mt.c_2;

/**
 * Uses the same presenter type as the change-plan dialog. Each injectMembers call takes a value
 * from the provider and writes the fragment's injectedPresenter field.
 */
@jr.e_2
@r_2
public final class SubscriptionsPresenterInjector implements cq.g_2<SubscriptionsFragment> {
  private final c_2<ChangeSubscriptionPlanPresenter> presenterProvider;

  public SubscriptionsPresenterInjector(
      c_2<ChangeSubscriptionPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static cq.g_2<SubscriptionsFragment> create(
      c_2<ChangeSubscriptionPlanPresenter> presenterProvider) {
    return new SubscriptionsPresenterInjector(presenterProvider);
  }

  @jr.j_2("net.bravatec.livephish.ui.purchase.SubscriptionsFragment.injectedPresenter")
  public static void injectPresenter(SubscriptionsFragment instance,
      ChangeSubscriptionPlanPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
