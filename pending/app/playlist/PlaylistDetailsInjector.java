package app.playlist;

import app.share.ShareService;

import app.stash.di.FragmentRouterContract;

import cq.g_2;

import jr.e_2;
import jr.j_2;
import jr.r_2;

import mt.c_2;

import subscription.provider.SubscriptionProvider;

@e_2
@r_2
public final class PlaylistDetailsInjector implements g_2<PlaylistDetailsFragment> {
  private final c_2<FragmentRouterContract> navigatorProvider;

  private final c_2<ShareService> shareServiceProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<PlaylistDetailsFactory> viewModelFactoryProvider;

  public PlaylistDetailsInjector(c_2<FragmentRouterContract> navigatorProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<PlaylistDetailsFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector on each call. The providers are held, not read, until injectMembers.
   */
  public static g_2<PlaylistDetailsFragment> create(
      c_2<FragmentRouterContract> navigatorProvider, c_2<ShareService> shareServiceProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<PlaylistDetailsFactory> viewModelFactoryProvider) {
    return new PlaylistDetailsInjector(navigatorProvider, shareServiceProvider, subscriptionProvider, viewModelFactoryProvider);
  }

  @j_2("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.navigator")
  public static void injectNavigator(PlaylistDetailsFragment instance,
      FragmentRouterContract navigator) {
    instance.navigator = navigator;
  }

  @j_2("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.shareService")
  public static void injectShareService(PlaylistDetailsFragment instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }

  /**
   * The method name differs from the field it sets, which is subscriptionProvider.
   */
  @j_2("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.subscriptionProvider")
  public static void injectSubscription(PlaylistDetailsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @j_2("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PlaylistDetailsFragment instance,
      PlaylistDetailsFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Reads each provider once per injection, assigning navigator, share service, subscription
   * provider, then view model factory. None of the values is checked for null.
   */
  @Override public void injectMembers(PlaylistDetailsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
