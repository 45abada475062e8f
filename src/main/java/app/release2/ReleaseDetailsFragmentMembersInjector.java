/*
 * Dagger members injector that fills the five injected fields of ReleaseDetailsFragment.
 * injectMembers resolves each provider once per call and assigns through the static inject
 * methods. The order is fixed: navigator, share service, subscription provider, connectivity
 * monitor, then view-model factory. Each static method writes its field directly, so those fields
 * cannot be private.
 */
package app.release2;

import app.share.ShareService;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import subscription.provider.SubscriptionProvider;

//  @formatter:off
@QualifierMetadata
@DaggerGenerated
public final class ReleaseDetailsFragmentMembersInjector implements MembersInjector<ReleaseDetailsFragment> {
  private final Provider<ReleaseDetailsNavigator> navigator;

  private final Provider<ShareService> shareService;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitor;

  private final Provider<ReleaseDetailsFactory> viewModelFactory;

  public ReleaseDetailsFragmentMembersInjector(Provider<ReleaseDetailsNavigator> navigator,
      Provider<ShareService> shareService, Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<ReleaseDetailsFactory> viewModelFactory) {
    this.navigator = navigator;
    this.shareService = shareService;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitor = connectivityMonitor;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ReleaseDetailsFragment instance) {
    // Providers are read one at a time in this order, so if one throws, the fields before it are
    // already set and the later ones stay untouched.
    injectNavigator(instance, navigator.get());
    injectShareService(instance, shareService.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitor.get());
    // The field gets a ReleaseDetailsFactory, whose createFactory later builds a per-release
    // view-model factory from an id and a swipe listener.
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  public static MembersInjector<ReleaseDetailsFragment> create(Provider<ReleaseDetailsNavigator> navigator,
      Provider<ShareService> shareService, Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<ReleaseDetailsFactory> viewModelFactory) {
    return new ReleaseDetailsFragmentMembersInjector(navigator, shareService, subscriptionProvider, connectivityMonitor, viewModelFactory);
  }

  /**
   * The annotation records the path of the field being written; the method itself is a plain
   * assignment with no null check.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.ReleaseDetailsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(ReleaseDetailsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.ReleaseDetailsFragment.navigator")
  public static void injectNavigator(ReleaseDetailsFragment instance,
      ReleaseDetailsNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.ReleaseDetailsFragment.shareService")
  public static void injectShareService(ReleaseDetailsFragment instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.ReleaseDetailsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(ReleaseDetailsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.common.release.ReleaseDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ReleaseDetailsFragment instance,
      ReleaseDetailsFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
