/*
 * Fills the four injectable fields of a PlaylistDetailsFragment: the router, the share service,
 * the subscription provider and the view-model factory. Each field has its own provider, passed to
 * the constructor or to create. injectMembers takes one value from every provider and stores it
 * through a static setter. Each setter also works alone, for code that assigns a single field
 * directly.
 */
package app.playlist;

import app.share.ShareService;

import app.stash.di.FragmentRouterContract;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import subscription.provider.SubscriptionProvider;

@DaggerGenerated
@QualifierMetadata
public final class PlaylistDetailsInjector implements MembersInjector<PlaylistDetailsFragment> {
  /**
   * Despite its name, this provides a FragmentRouterContract, which is stored in the fragment's
   * navigator field.
   */
  private final Provider<FragmentRouterContract> navigatorProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<PlaylistDetailsFactory> viewModelFactoryProvider;

  /**
   * Arguments must be given in the order navigator, share service, subscription, view-model
   * factory, the same order create uses.
   */
  public PlaylistDetailsInjector(Provider<FragmentRouterContract> navigatorProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlaylistDetailsFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlaylistDetailsFragment> create(
      Provider<FragmentRouterContract> navigatorProvider, Provider<ShareService> shareServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlaylistDetailsFactory> viewModelFactoryProvider) {
    return new PlaylistDetailsInjector(navigatorProvider, shareServiceProvider, subscriptionProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.navigator")
  public static void injectNavigator(PlaylistDetailsFragment instance,
      FragmentRouterContract navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.shareService")
  public static void injectShareService(PlaylistDetailsFragment instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.subscriptionProvider")
  public static void injectSubscription(PlaylistDetailsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    // Stored in the fragment's subscriptionProvider field; the setter name is shorter than the
    // field name.
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.playlistDetails.PlaylistDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PlaylistDetailsFragment instance,
      PlaylistDetailsFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Exactly one get per provider per call, applied in the order navigator, share service,
   * subscription, view-model factory. An object is shared with other fragments only if its
   * provider's binding makes it so.
   */
  @Override public void injectMembers(PlaylistDetailsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
