/*
 * Fills four StashFragment fields from Dagger providers: the tab header binder, the router, the
 * subscription provider and the playback launcher. Each static inject method writes one field
 * directly. injectMembers asks every provider for a value at call time and writes the values in a
 * fixed order. The providers are kept rather than their values, so whether objects are shared
 * depends on how each binding is scoped.
 */
package app.stash.di;

import app.navigation.tabs.TabHeaderBinder;
import app.playback7.PlaybackLauncher;
import net.bravatec.livephish.ui.stash.StashFragment;
import subscription.provider.SubscriptionProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MyStashFragmentMembersInjector implements dagger.MembersInjector<StashFragment> {
  private final javax.inject.Provider<TabHeaderBinder> tabHeaderHelperProvider;

  /**
   * Supplies a FragmentRouterContract, which is written to the fragment's myStashNavigator field.
   */
  private final javax.inject.Provider<FragmentRouterContract> myStashNavigatorProvider;

  /**
   * A provider of SubscriptionProvider. The fragment field with the same name receives the value
   * this returns, not this provider.
   */
  private final javax.inject.Provider<SubscriptionProvider> subscriptionProvider;

  private final javax.inject.Provider<PlaybackLauncher> playContainerManagerProvider;

  public MyStashFragmentMembersInjector(javax.inject.Provider<TabHeaderBinder> tabHeaderHelperProvider,
      javax.inject.Provider<FragmentRouterContract> myStashNavigatorProvider,
      javax.inject.Provider<SubscriptionProvider> subscriptionProvider,
      javax.inject.Provider<PlaybackLauncher> playContainerManagerProvider) {
    this.tabHeaderHelperProvider = tabHeaderHelperProvider;
    this.myStashNavigatorProvider = myStashNavigatorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
  }

  /**
   * Builds a new injector on each call and holds no static state.
   */
  public static dagger.MembersInjector<StashFragment> create(
      javax.inject.Provider<TabHeaderBinder> tabHeaderHelperProvider,
      javax.inject.Provider<FragmentRouterContract> myStashNavigatorProvider,
      javax.inject.Provider<SubscriptionProvider> subscriptionProvider,
      javax.inject.Provider<PlaybackLauncher> playContainerManagerProvider) {
    return new MyStashFragmentMembersInjector(tabHeaderHelperProvider, myStashNavigatorProvider, subscriptionProvider, playContainerManagerProvider);
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.stash.StashFragment.myStashNavigator")
  public static void injectMyStashNavigator(StashFragment instance,
      FragmentRouterContract myStashNavigator) {
    instance.myStashNavigator = myStashNavigator;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.stash.StashFragment.playContainerManager")
  public static void injectPlayContainerManager(StashFragment instance,
      PlaybackLauncher playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  /**
   * The method name differs from the field it writes: it sets the fragment's subscriptionProvider.
   */
  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.stash.StashFragment.subscriptionProvider")
  public static void injectSubscription(StashFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.stash.StashFragment.tabHeaderHelper")
  public static void injectTabHeaderHelper(StashFragment instance,
      TabHeaderBinder tabHeaderHelper) {
    instance.tabHeaderHelper = tabHeaderHelper;
  }

  @Override
  public void injectMembers(StashFragment instance) {
    // The order is tab header binder, router, subscription, playback launcher. If one provider
    // throws, the fields before it are already set and the rest stay as they were.
    injectTabHeaderHelper(instance, tabHeaderHelperProvider.get());
    injectMyStashNavigator(instance, myStashNavigatorProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
  }
}
