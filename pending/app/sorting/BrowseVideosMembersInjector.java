package app.sorting;

import jr.r_2;
import mt.c_2;
import watch.root.BrowseVideosNavigator;

/**
 * Writes viewModelFactory, then navigator, into BrowseVideosFragment. Both providers are queried
 * again on every injectMembers call.
 */
@jr.e_2
@r_2
public final class BrowseVideosMembersInjector implements cq.g_2<BrowseVideosFragment> {
  private final c_2<BrowseVideosViewModelAssistedFactory> viewModelFactoryProvider;

  private final c_2<BrowseVideosNavigator> navigatorProvider;

  public BrowseVideosMembersInjector(
      c_2<BrowseVideosViewModelAssistedFactory> viewModelFactoryProvider,
      c_2<BrowseVideosNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static cq.g_2<BrowseVideosFragment> create(
      c_2<BrowseVideosViewModelAssistedFactory> viewModelFactoryProvider,
      c_2<BrowseVideosNavigator> navigatorProvider) {
    return new BrowseVideosMembersInjector(viewModelFactoryProvider, navigatorProvider);
  }

  /**
   * Static setters let the fields be assigned directly, without an injector instance holding
   * providers.
   */
  @jr.j_2("net.bravatec.livephish.ui.watch.browse.BrowseVideosFragment.navigator")
  public static void injectNavigator(BrowseVideosFragment instance,
      BrowseVideosNavigator navigator) {
    instance.navigator = navigator;
  }

  @jr.j_2("net.bravatec.livephish.ui.watch.browse.BrowseVideosFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowseVideosFragment instance,
      BrowseVideosViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BrowseVideosFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
