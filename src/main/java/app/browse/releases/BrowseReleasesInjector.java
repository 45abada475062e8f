/*
 * Fills the three injectable fields of a BrowseReleasesFragment: a view-model factory, a strategy
 * provider and a screen navigator. An instance holds one provider per field and is built by the
 * constructor or by create. injectMembers pulls one value from each provider and writes it through
 * the matching static setter. The setters can also be called alone to assign a single field
 * without going through the providers.
 */
package app.browse.releases;

import app.navigation.ScreenNavigator;

import browse.strategy2.StrategyProvider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BrowseReleasesInjector implements MembersInjector<BrowseReleasesFragment> {
  /**
   * Supplies the factory that the fragment later uses to build its search view model.
   */
  private final Provider<SearchViewModelFactory> viewModelFactoryProvider;

  private final Provider<StrategyProvider> strategyFactoryProvider;

  private final Provider<ScreenNavigator> navigatorProvider;

  public BrowseReleasesInjector(Provider<SearchViewModelFactory> viewModelFactoryProvider,
      Provider<StrategyProvider> strategyFactoryProvider, Provider<ScreenNavigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.strategyFactoryProvider = strategyFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BrowseReleasesFragment> create(
      Provider<SearchViewModelFactory> viewModelFactoryProvider,
      Provider<StrategyProvider> strategyFactoryProvider, Provider<ScreenNavigator> navigatorProvider) {
    return new BrowseReleasesInjector(viewModelFactoryProvider, strategyFactoryProvider, navigatorProvider);
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.browse.byReleases.BrowseReleasesFragment.navigator")
  public static void injectNavigator(BrowseReleasesFragment instance, ScreenNavigator navigator) {
    // Assigns the field directly, so the fragment's field must be visible from this package; the
    // value is stored as given, with no null check.
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.browse.byReleases.BrowseReleasesFragment.strategyFactory")
  public static void injectStrategyFactory(BrowseReleasesFragment instance,
      StrategyProvider strategyFactory) {
    instance.strategyFactory = strategyFactory;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.browse.byReleases.BrowseReleasesFragment.viewModelFactory")
  public static void injectViewModelFactory(BrowseReleasesFragment instance,
      SearchViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each provider is asked once per call. Whether the fragment gets a fresh or a shared object
   * therefore depends only on how that provider was bound. Fields are set in the order view-model
   * factory, strategy provider, navigator.
   */
  @Override public void injectMembers(BrowseReleasesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStrategyFactory(instance, strategyFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
