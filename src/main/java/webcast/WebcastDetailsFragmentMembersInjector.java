/*
 * Fills the three injected fields of WebcastDetailsFragment: navigator, shareService and
 * viewModelFactory. injectMembers asks each provider for a value in that order and writes it
 * straight into the fragment through the static setters. Each setter can also be called alone to
 * set one field.
 */
package webcast;

import app.share.ShareService;
import app.stash.di.FragmentRouterContract;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebcastDetailsFragmentMembersInjector implements MembersInjector<WebcastDetailsFragment> {
  private final Provider<FragmentRouterContract> navigatorProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<WebcastDetailsViewModelAssistedFactory> viewModelFactoryProvider;

  public WebcastDetailsFragmentMembersInjector(
      Provider<FragmentRouterContract> navigatorProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<WebcastDetailsViewModelAssistedFactory> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; the providers are stored and not resolved until injectMembers
   * runs.
   */
  public static MembersInjector<WebcastDetailsFragment> create(
      Provider<FragmentRouterContract> navigatorProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<WebcastDetailsViewModelAssistedFactory> viewModelFactoryProvider) {
    return new WebcastDetailsFragmentMembersInjector(navigatorProvider, shareServiceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebcastDetailsFragment instance) {
    // Each call pulls values from the providers again, so whether the fragment gets a shared or a
    // new object depends on how each binding is scoped.
    injectNavigator(instance, navigatorProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package and not private; a
   * null value is stored as is.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.webcastDetails.WebcastDetailsFragment.navigator")
  public static void injectNavigator(WebcastDetailsFragment instance,
      FragmentRouterContract navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.webcastDetails.WebcastDetailsFragment.shareService")
  public static void injectShareService(WebcastDetailsFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.webcastDetails.WebcastDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(WebcastDetailsFragment instance,
      WebcastDetailsViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
