/*
 * Injects five dependencies into a TrackListFragment. The constructor keeps one provider per
 * field. injectMembers asks each provider once, in a fixed order, and passes each value to a
 * matching static method that assigns the fragment's field directly. The static methods can also
 * be called on their own to set a single field without going through the providers.
 */
package app.tracklist2;

import app.share.ShareService;
import app.util.ConnectivityMonitor;

import dagger.MembersInjector;

import fullscreenplayer.FullScreenPlayerNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.ui.player.list.TrackListFragment;

import rateapp.RatePromptTrigger;

import subscription.provider.SubscriptionProvider;

@QualifierMetadata
@DaggerGenerated
public final class TrackListFragment_MembersInjector implements MembersInjector<TrackListFragment> {
  /**
   * Holds providers rather than values, so each injection resolves the current bindings.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<RatePromptTrigger> rateAppServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<FullScreenPlayerNavigator> navigatorProvider;

  /**
   * The constructor stores the five providers without calling them.
   */
  public TrackListFragment_MembersInjector(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<RatePromptTrigger> rateAppServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<FullScreenPlayerNavigator> navigatorProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.rateAppServiceProvider = rateAppServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TrackListFragment> create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<RatePromptTrigger> rateAppServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<FullScreenPlayerNavigator> navigatorProvider) {
    return new TrackListFragment_MembersInjector(subscriptionProvider, shareServiceProvider, rateAppServiceProvider, connectivityMonitorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TrackListFragment instance) {
    // Fields are assigned in this order: subscription, share service, rate-app trigger,
    // connectivity monitor, navigator. If a provider throws, the fields before it are already
    // assigned and the fields after it stay unset.
    injectSubscription(instance, subscriptionProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectRateAppService(instance, rateAppServiceProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.subscriptionProvider"
  )
  public static void injectSubscription(TrackListFragment instance,
      SubscriptionProvider subscriptionProvider) {
    // A plain field write: calling this again replaces the earlier value, and a null argument is
    // stored as is.
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.shareService"
  )
  public static void injectShareService(TrackListFragment instance, ShareService shareService) {
    // Same direct assignment as the other setters; the InjectedFieldSignature value above records
    // which fragment field this method targets.
    instance.shareService = shareService;
  }

  @InjectedFieldSignature(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.rateAppService"
  )
  public static void injectRateAppService(TrackListFragment instance,
      RatePromptTrigger rateAppService) {
    // Stores the RatePromptTrigger in the rateAppService field unchanged.
    instance.rateAppService = rateAppService;
  }

  @InjectedFieldSignature(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.connectivityMonitor"
  )
  public static void injectConnectivityMonitor(TrackListFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    // Only the resolved ConnectivityMonitor is kept on the fragment, not its provider.
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature(
      value = "net.bravatec.livephish.ui.player.list.TrackListFragment.navigator"
  )
  public static void injectNavigator(TrackListFragment instance,
      FullScreenPlayerNavigator navigator) {
    // As with the other fields, a later injection overwrites this navigator rather than keeping
    // the first one.
    instance.navigator = navigator;
  }
}
