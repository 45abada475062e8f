package app.editplaylist;

import app.share.ShareService;

import app.stash.di.FragmentRouterContract;

import cq.g_2;

import jr.e_2;
import jr.j_2;
import jr.r_2;

import mt.c_2;

@e_2
@r_2
public final class EditPlaylistMembersInjector implements g_2<EditPlaylistFragment> {
  /**
   * One provider is kept per fragment field. Each is read again on every injectMembers call.
   */
  private final c_2<FragmentRouterContract> navigatorProvider;

  private final c_2<ShareService> shareServiceProvider;

  private final c_2<PlaylistFactoryProvider> viewModelFactoryProvider;

  public EditPlaylistMembersInjector(c_2<FragmentRouterContract> navigatorProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<PlaylistFactoryProvider> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(EditPlaylistFragment instance) {
    // The three fields are filled in the order navigator, shareService, viewModelFactory. None of
    // the values is checked for null.
    injectNavigator(instance, navigatorProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static g_2<EditPlaylistFragment> create(
      c_2<FragmentRouterContract> navigatorProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<PlaylistFactoryProvider> viewModelFactoryProvider) {
    return new EditPlaylistMembersInjector(navigatorProvider, shareServiceProvider, viewModelFactoryProvider);
  }

  /**
   * These setters assign the fields directly, so the fields must stay visible to this package.
   */
  @j_2("net.bravatec.livephish.ui.stash.editPlaylist.EditPlaylistFragment.navigator")
  public static void injectNavigator(EditPlaylistFragment instance,
      FragmentRouterContract navigator) {
    instance.navigator = navigator;
  }

  @j_2("net.bravatec.livephish.ui.stash.editPlaylist.EditPlaylistFragment.shareService")
  public static void injectShareService(EditPlaylistFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  /**
   * Each static setter can fill one field on its own, apart from injectMembers.
   */
  @j_2("net.bravatec.livephish.ui.stash.editPlaylist.EditPlaylistFragment.viewModelFactory")
  public static void injectViewModelFactory(EditPlaylistFragment instance,
      PlaylistFactoryProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
