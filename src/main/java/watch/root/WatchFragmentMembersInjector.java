/*
 * Dagger members injector that fills three injected fields of WatchFragment: a tab header binder,
 * a BrowseVideosNavigator and the subscription provider. injectMembers pulls one value from each
 * provider and hands it to the matching static setter, which writes the field directly. Those
 * setters can also be called on their own by generated component code. The field names differ from
 * the provider names: the binder goes into tabHeaderHelper and the navigator into watchNavigator.
 */
package watch.root;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.ui.watch.root.WatchFragment;

import app.navigation.tabs.TabHeaderBinder;

import subscription.provider.SubscriptionProvider;

@DaggerGenerated
@ScopeMetadata
public final class WatchFragmentMembersInjector implements MembersInjector<WatchFragment> {
  private final Provider<TabHeaderBinder> tabHeaderHelperProvider;

  private final Provider<BrowseVideosNavigator> watchNavigatorProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Only the providers are stored, so no dependency is created until injectMembers runs.
   */
  public WatchFragmentMembersInjector(Provider<TabHeaderBinder> tabHeaderHelperProvider,
      Provider<BrowseVideosNavigator> watchNavigatorProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.tabHeaderHelperProvider = tabHeaderHelperProvider;
    this.watchNavigatorProvider = watchNavigatorProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<WatchFragment> create(
      Provider<TabHeaderBinder> tabHeaderHelperProvider,
      Provider<BrowseVideosNavigator> watchNavigatorProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new WatchFragmentMembersInjector(tabHeaderHelperProvider, watchNavigatorProvider,
        subscriptionProvider);
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(WatchFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.tabHeaderHelper")
  public static void injectTabHeaderHelper(WatchFragment instance,
      TabHeaderBinder tabHeaderHelper) {
    instance.tabHeaderHelper = tabHeaderHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.root.WatchFragment.watchNavigator")
  public static void injectWatchNavigator(WatchFragment instance,
      BrowseVideosNavigator watchNavigator) {
    instance.watchNavigator = watchNavigator;
  }

  /**
   * Fields are set in constructor order. Each get() may build a new object unless its binding is
   * scoped.
   */
  @Override
  public void injectMembers(WatchFragment instance) {
    injectTabHeaderHelper(instance, tabHeaderHelperProvider.get());
    injectWatchNavigator(instance, watchNavigatorProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
  }
}
