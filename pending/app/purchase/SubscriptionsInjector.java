package app.purchase;

import gq.c_2;
import uq.a_2;

/**
 * The fragment's component must implement this, because PresenterFragment.inject casts the
 * component to it.
 */
@a_2(
    topLevelClass = SubscriptionsFragment.class
)
@wq.e_2
@eq.e_2(c_2.class)
public interface SubscriptionsInjector {
  void inject(SubscriptionsFragment fragment);
}
