package app.browse.releases;

import app.navigation.ScreenNavigator;

import browse.strategy2.StrategyProvider;

import cq.g_2;

import jr.e_2;
import jr.j_2;
import jr.r_2;

import mt.c_2;

@e_2
@r_2
public final class BrowseReleasesInjector implements g_2<BrowseReleasesFragment> {
  private final c_2<SearchViewModelFactory> viewModelFactoryProvider;

  private final c_2<StrategyProvider> strategyFactoryProvider;

  private final c_2<ScreenNavigator> navigatorProvider;

  public BrowseReleasesInjector(c_2<SearchViewModelFactory> viewModelFactoryProvider,
      c_2<StrategyProvider> strategyFactoryProvider, c_2<ScreenNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.strategyFactoryProvider = strategyFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a new injector on each call. It holds the providers and reads none of them until
   * injectMembers runs.
   */
  public static g_2<BrowseReleasesFragment> create(
      c_2<SearchViewModelFactory> viewModelFactoryProvider,
      c_2<StrategyProvider> strategyFactoryProvider, c_2<ScreenNavigator> navigatorProvider) {
    return new BrowseReleasesInjector(viewModelFactoryProvider, strategyFactoryProvider, navigatorProvider);
  }

  @j_2("net.bravatec.livephish.ui.browse.byReleases.BrowseReleasesFragment.navigator")
  public static void injectNavigator(BrowseReleasesFragment instance, ScreenNavigator navigator) {
    instance.navigator = navigator;
  }

  @j_2("net.bravatec.livephish.ui.browse.byReleases.BrowseReleasesFragment.strategyFactory")
  public static void injectStrategyFactory(BrowseReleasesFragment instance,
      StrategyProvider strategyFactory) {
    instance.strategyFactory = strategyFactory;
  }

  @j_2("net.bravatec.livephish.ui.browse.byReleases.BrowseReleasesFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowseReleasesFragment instance,
      SearchViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each provider is read once per injection, in this order: view model factory, strategy
   * provider, navigator. None of the values is checked for null.
   */
  @Override public void injectMembers(BrowseReleasesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStrategyFactory(instance, strategyFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
