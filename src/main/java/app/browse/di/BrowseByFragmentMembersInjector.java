/*
 * Fills three BrowseByFragment fields (strategy provider, view-model factory factory and
 * navigator) from Dagger providers. Each static inject method writes one field directly, and
 * injectMembers runs all three, asking every provider for a value at call time. Because the writes
 * go straight to the fragment's fields, those fields cannot be private.
 */
package app.browse.di;

import app.navigation.ScreenNavigator;
import browse.strategy.StrategyProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BrowseByFragmentMembersInjector implements dagger.MembersInjector<BrowseByFragment> {
  /**
   * Providers are stored rather than their values, so each injectMembers call gets whatever the
   * binding's scope yields at that moment.
   */
  private final javax.inject.Provider<StrategyProvider> strategyFactoryProvider;

  private final javax.inject.Provider<BrowseByViewModelFactoryFactory> viewModelFactoryProvider;

  private final javax.inject.Provider<ScreenNavigator> navigatorProvider;

  public BrowseByFragmentMembersInjector(javax.inject.Provider<StrategyProvider> strategyFactoryProvider,
      javax.inject.Provider<BrowseByViewModelFactoryFactory> viewModelFactoryProvider,
      javax.inject.Provider<ScreenNavigator> navigatorProvider) {
    this.strategyFactoryProvider = strategyFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static dagger.MembersInjector<BrowseByFragment> create(
      javax.inject.Provider<StrategyProvider> strategyFactoryProvider,
      javax.inject.Provider<BrowseByViewModelFactoryFactory> viewModelFactoryProvider,
      javax.inject.Provider<ScreenNavigator> navigatorProvider) {
    return new BrowseByFragmentMembersInjector(strategyFactoryProvider, viewModelFactoryProvider, navigatorProvider);
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.browse.by.BrowseByFragment.navigator")
  public static void injectNavigator(BrowseByFragment instance, ScreenNavigator navigator) {
    instance.navigator = navigator;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.browse.by.BrowseByFragment.strategyFactory")
  public static void injectStrategyFactory(BrowseByFragment instance,
      StrategyProvider strategyFactory) {
    instance.strategyFactory = strategyFactory;
  }

  @dagger.internal.InjectedFieldSignature("net.bravatec.livephish.ui.browse.by.BrowseByFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowseByFragment instance,
      BrowseByViewModelFactoryFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The order is strategy provider, view-model factory factory, then navigator. If a provider
   * throws, the fields written before it stay set and the later ones are left as they were.
   */
  @Override
  public void injectMembers(BrowseByFragment instance) {
    injectStrategyFactory(instance, strategyFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
