package app.purchase;

import jr.r_2;
import mt.c_2;

/**
 * Sets the fragment's injectedPresenter field. Each injectMembers call asks the provider again, so
 * repeated calls may assign a different presenter.
 */
@jr.e_2
@r_2
public final class ChangeSubscriptionPlanPresenterInjector implements cq.g_2<ChangeSubscriptionPlanDialogFragment> {
  private final c_2<ChangeSubscriptionPlanPresenter> presenterProvider;

  public ChangeSubscriptionPlanPresenterInjector(
      c_2<ChangeSubscriptionPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static cq.g_2<ChangeSubscriptionPlanDialogFragment> create(
      c_2<ChangeSubscriptionPlanPresenter> presenterProvider) {
    return new ChangeSubscriptionPlanPresenterInjector(presenterProvider);
  }

  /**
   * Static, so code that already holds a presenter can set the field without this injector.
   */
  @jr.j_2("net.bravatec.livephish.ui.purchase.ChangeSubscriptionPlanDialogFragment.injectedPresenter")
  public static void injectPresenter(ChangeSubscriptionPlanDialogFragment instance,
      ChangeSubscriptionPlanPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }

  @Override
  public void injectMembers(ChangeSubscriptionPlanDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
