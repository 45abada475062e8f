package app.tracklist2;

import app.share.ShareService;
import app.util.ConnectivityMonitor;

import cq.g_2;

import fullscreenplayer.FullScreenPlayerNavigator;

import jr.e_2;
import jr.j_2;
import jr.r_2;

import mt.c_2;

import net.bravatec.livephish.ui.player.list.TrackListFragment;

import rateapp.RatePromptTrigger;

import subscription.provider.SubscriptionProvider;

@r_2
@e_2
public final class TrackListFragment_MembersInjector implements g_2<TrackListFragment> {
  /**
   * Despite its name, this field is a provider of SubscriptionProvider. Calling get() on it
   * returns the subscription provider, not another wrapper.
   */
  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<ShareService> shareServiceProvider;

  private final c_2<RatePromptTrigger> rateAppServiceProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<FullScreenPlayerNavigator> navigatorProvider;

  public TrackListFragment_MembersInjector(c_2<SubscriptionProvider> subscriptionProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<RatePromptTrigger> rateAppServiceProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<FullScreenPlayerNavigator> navigatorProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static g_2<TrackListFragment> create(
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<RatePromptTrigger> rateAppServiceProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<FullScreenPlayerNavigator> navigatorProvider) {
    return new TrackListFragment_MembersInjector(subscriptionProvider, shareServiceProvider, rateAppServiceProvider, connectivityMonitorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TrackListFragment instance) {
    // Fields are set one at a time, each from a fresh provider lookup. If a get() throws, the
    // fields set before it stay set and the ones after it stay unset.
    injectSubscription(instance, subscriptionProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectRateAppService(instance, rateAppServiceProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each setter below assigns its field directly. Those fields must stay visible from this package
   * and keep the names given in the annotations.
   */
  @j_2(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.subscriptionProvider"
  )
  public static void injectSubscription(TrackListFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @j_2(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.shareService"
  )
  public static void injectShareService(TrackListFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  @j_2(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.rateAppService"
  )
  public static void injectRateAppService(TrackListFragment instance,
      RatePromptTrigger rateAppService) {
    instance.rateAppService = rateAppService;
  }

  @j_2(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.connectivityMonitor"
  )
  public static void injectConnectivityMonitor(TrackListFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @j_2(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.navigator"
  )
  public static void injectNavigator(TrackListFragment instance,
      FullScreenPlayerNavigator navigator) {
    instance.navigator = navigator;
  }
}
