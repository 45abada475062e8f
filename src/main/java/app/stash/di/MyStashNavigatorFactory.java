/*
 * Dagger factory for a fragment router: get() takes the host Fragment and a WebcastDetailsProvider
 * from its two providers and builds a router from them on every call. The FragmentScoped metadata
 * marks the binding as scoped, so any reuse per fragment must come from the component that holds
 * this factory, because this class caches nothing.
 */
package app.stash.di;

import androidx.fragment.app.Fragment;

import app.provider.WebcastDetailsProvider;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class MyStashNavigatorFactory implements dagger.internal.Factory<FragmentRouterContract> {
  private final javax.inject.Provider<Fragment> fragmentProvider;

  /**
   * Despite the router-style name, this yields a WebcastDetailsProvider, which is passed on
   * unchanged.
   */
  private final javax.inject.Provider<WebcastDetailsProvider> fullScreenRouterProvider;

  public MyStashNavigatorFactory(javax.inject.Provider<Fragment> fragmentProvider,
      javax.inject.Provider<WebcastDetailsProvider> fullScreenRouterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.fullScreenRouterProvider = fullScreenRouterProvider;
  }

  public static MyStashNavigatorFactory create(javax.inject.Provider<Fragment> fragmentProvider,
      javax.inject.Provider<WebcastDetailsProvider> fullScreenRouterProvider) {
    return new MyStashNavigatorFactory(fragmentProvider, fullScreenRouterProvider);
  }

  /**
   * Router creation is left to FragmentRouterModule.INSTANCE.provideRouter; this class only passes
   * the fragment and WebcastDetailsProvider through.
   */
  public static FragmentRouterContract newInstance(Fragment fragment,
      WebcastDetailsProvider fullScreenRouterProvider) {
    // checkNotNullFromProvides throws if provideRouter returns null, so callers never receive a
    // null router.
    return Preconditions.checkNotNullFromProvides(FragmentRouterModule.INSTANCE.provideRouter(fragment, fullScreenRouterProvider));
  }

  @Override
  public FragmentRouterContract get() {
    return newInstance(fragmentProvider.get(), fullScreenRouterProvider.get());
  }
}
