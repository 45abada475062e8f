package app.browse.di;

import app.navigation.ScreenNavigator;
import browse.strategy.StrategyProvider;

@jr.e_2
@jr.r_2
public final class BrowseByFragmentMembersInjector implements cq.g_2<BrowseByFragment> {
  private final mt.c_2<StrategyProvider> strategyFactoryProvider;

  private final mt.c_2<BrowseByViewModelFactoryFactory> viewModelFactoryProvider;

  private final mt.c_2<ScreenNavigator> navigatorProvider;

  /**
   * Only keeps the three providers; nothing is resolved until injectMembers runs.
   */
  public BrowseByFragmentMembersInjector(mt.c_2<StrategyProvider> strategyFactoryProvider,
      mt.c_2<BrowseByViewModelFactoryFactory> viewModelFactoryProvider,
      mt.c_2<ScreenNavigator> navigatorProvider) {
    this.strategyFactoryProvider = strategyFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static cq.g_2<BrowseByFragment> create(
      mt.c_2<StrategyProvider> strategyFactoryProvider,
      mt.c_2<BrowseByViewModelFactoryFactory> viewModelFactoryProvider,
      mt.c_2<ScreenNavigator> navigatorProvider) {
    return new BrowseByFragmentMembersInjector(strategyFactoryProvider, viewModelFactoryProvider, navigatorProvider);
  }

  /**
   * Writes the field directly, so the fragment field must stay reachable from this class and keep
   * the name given in the annotation string.
   */
  @jr.j_2("net.bravatec.livephish.ui.browse.by.BrowseByFragment.navigator")
  public static void injectNavigator(BrowseByFragment instance, ScreenNavigator navigator) {
    instance.navigator = navigator;
  }

  @jr.j_2("net.bravatec.livephish.ui.browse.by.BrowseByFragment.strategyFactory")
  public static void injectStrategyFactory(BrowseByFragment instance,
      StrategyProvider strategyFactory) {
    instance.strategyFactory = strategyFactory;
  }

  @jr.j_2("net.bravatec.livephish.ui.browse.by.BrowseByFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowseByFragment instance,
      BrowseByViewModelFactoryFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Fields are filled in this order: strategy factory, view model factory, navigator. Each get()
   * runs at injection time, not at construction.
   */
  @Override
  public void injectMembers(BrowseByFragment instance) {
    injectStrategyFactory(instance, strategyFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
