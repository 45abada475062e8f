package app.stash.di;

import app.navigation.tabs.TabHeaderBinder;
import app.playback7.PlaybackLauncher;
import net.bravatec.livephish.ui.stash.MyStashFragment;
import subscription.provider.SubscriptionProvider;

@jr.e_2
@jr.r_2
public final class MyStashFragmentMembersInjector implements cq.g_2<MyStashFragment> {
  private final mt.c_2<TabHeaderBinder> tabHeaderHelperProvider;

  private final mt.c_2<FragmentRouterContract> myStashNavigatorProvider;

  private final mt.c_2<SubscriptionProvider> subscriptionProvider;

  private final mt.c_2<PlaybackLauncher> playContainerManagerProvider;

  /**
   * Only stores providers; no dependency is resolved until injectMembers.
   */
  public MyStashFragmentMembersInjector(mt.c_2<TabHeaderBinder> tabHeaderHelperProvider,
      mt.c_2<FragmentRouterContract> myStashNavigatorProvider,
      mt.c_2<SubscriptionProvider> subscriptionProvider,
      mt.c_2<PlaybackLauncher> playContainerManagerProvider) {
    this.tabHeaderHelperProvider = tabHeaderHelperProvider;
    this.myStashNavigatorProvider = myStashNavigatorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
  }

  public static cq.g_2<MyStashFragment> create(
      mt.c_2<TabHeaderBinder> tabHeaderHelperProvider,
      mt.c_2<FragmentRouterContract> myStashNavigatorProvider,
      mt.c_2<SubscriptionProvider> subscriptionProvider,
      mt.c_2<PlaybackLauncher> playContainerManagerProvider) {
    return new MyStashFragmentMembersInjector(tabHeaderHelperProvider, myStashNavigatorProvider, subscriptionProvider, playContainerManagerProvider);
  }

  /**
   * The annotation string must match the target field name exactly; field names differ from types
   * (myStashNavigator holds a FragmentRouterContract).
   */
  @jr.j_2("net.bravatec.livephish.ui.stash.MyStashFragment.myStashNavigator")
  public static void injectMyStashNavigator(MyStashFragment instance,
      FragmentRouterContract myStashNavigator) {
    instance.myStashNavigator = myStashNavigator;
  }

  @jr.j_2("net.bravatec.livephish.ui.stash.MyStashFragment.playContainerManager")
  public static void injectPlayContainerManager(MyStashFragment instance,
      PlaybackLauncher playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  /**
   * Sets the field subscriptionProvider despite the shorter method name.
   */
  @jr.j_2("net.bravatec.livephish.ui.stash.MyStashFragment.subscriptionProvider")
  public static void injectSubscription(MyStashFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @jr.j_2("net.bravatec.livephish.ui.stash.MyStashFragment.tabHeaderHelper")
  public static void injectTabHeaderHelper(MyStashFragment instance,
      TabHeaderBinder tabHeaderHelper) {
    instance.tabHeaderHelper = tabHeaderHelper;
  }

  /**
   * Order: tab header helper, navigator, subscription, playback launcher. Each get() runs per
   * injection, so instances are shared only if the provider itself reuses them.
   */
  @Override
  public void injectMembers(MyStashFragment instance) {
    injectTabHeaderHelper(instance, tabHeaderHelperProvider.get());
    injectMyStashNavigator(instance, myStashNavigatorProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
  }
}
