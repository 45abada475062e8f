/*
 * Fills an EditPlaylistFragment's navigator, share service and view-model factory fields from
 * three Dagger providers. injectMembers takes one value from each provider per call, in the order
 * navigator, share service, factory. It hands each value to a static setter that assigns the
 * fragment field directly. The static create method and setters let callers build the injector, or
 * set one field, without going through injectMembers.
 */
package app.editplaylist;

import app.share.ShareService;

import app.stash.di.FragmentRouterContract;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EditPlaylistMembersInjector implements MembersInjector<EditPlaylistFragment> {
  private final Provider<FragmentRouterContract> navigatorProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<PlaylistFactoryProvider> viewModelFactoryProvider;

  public EditPlaylistMembersInjector(Provider<FragmentRouterContract> navigatorProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<PlaylistFactoryProvider> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(EditPlaylistFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<EditPlaylistFragment> create(
      Provider<FragmentRouterContract> navigatorProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<PlaylistFactoryProvider> viewModelFactoryProvider) {
    return new EditPlaylistMembersInjector(navigatorProvider, shareServiceProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.editPlaylist.EditPlaylistFragment.navigator")
  public static void injectNavigator(EditPlaylistFragment instance,
      FragmentRouterContract navigator) {
    // Assigns the field directly, so the fragment's navigator field must be visible from this
    // package. No null check is made on either argument.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.editPlaylist.EditPlaylistFragment.shareService")
  public static void injectShareService(EditPlaylistFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.editPlaylist.EditPlaylistFragment.viewModelFactory")
  public static void injectViewModelFactory(EditPlaylistFragment instance,
      PlaylistFactoryProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
