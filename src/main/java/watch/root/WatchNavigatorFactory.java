/*
 * Dagger factory that builds a BrowseVideosNavigator through
 * WatchNavigatorModule.INSTANCE.provideWatchNavigator, from a Fragment and a
 * WebcastDetailsProvider. get() resolves both providers on every call and passes them to the
 * static provideNavigator. provideNavigator throws if the module returns null.
 */
package watch.root;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.provider.WebcastDetailsProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class WatchNavigatorFactory implements Factory<BrowseVideosNavigator> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<WebcastDetailsProvider> fullScreenRouterProvider;

  public WatchNavigatorFactory(Provider<Fragment> fragmentProvider,
      Provider<WebcastDetailsProvider> fullScreenRouterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.fullScreenRouterProvider = fullScreenRouterProvider;
  }

  public static WatchNavigatorFactory create(Provider<Fragment> fragmentProvider,
      Provider<WebcastDetailsProvider> fullScreenRouterProvider) {
    return new WatchNavigatorFactory(fragmentProvider, fullScreenRouterProvider);
  }

  /**
   * The static form lets component code call the module with values it already holds, without
   * going through the providers.
   */
  public static BrowseVideosNavigator provideNavigator(Fragment fragment,
      WebcastDetailsProvider fullScreenRouter) {
    return Preconditions.checkNotNullFromProvides(WatchNavigatorModule.INSTANCE.provideWatchNavigator(fragment, fullScreenRouter));
  }

  @Override
  public BrowseVideosNavigator get() {
    return provideNavigator(fragmentProvider.get(), fullScreenRouterProvider.get());
  }
}
