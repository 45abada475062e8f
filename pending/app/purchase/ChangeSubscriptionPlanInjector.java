package app.purchase;

import gq.c_2;
import uq.a_2;

/**
 * The fragment's component must implement this, because PresenterFragmentBase.inject casts the
 * component to it.
 */
@a_2(
    topLevelClass = ChangeSubscriptionPlanDialogFragment.class
)
@wq.e_2
@eq.e_2(c_2.class)
public interface ChangeSubscriptionPlanInjector {
  void inject(ChangeSubscriptionPlanDialogFragment fragment);
}
