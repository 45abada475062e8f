package app.stash.di;

import androidx.fragment.app.Fragment;

import app.provider.WebcastDetailsProvider;
import jr.p_2;

@jr.e_2
@jr.r_2
@jr.s_2("dagger.hilt.android.scopes.FragmentScoped")
public final class MyStashNavigatorFactory implements jr.h_2<FragmentRouterContract> {
  private final mt.c_2<Fragment> fragmentProvider;

  private final mt.c_2<WebcastDetailsProvider> fullScreenRouterProvider;

  public MyStashNavigatorFactory(mt.c_2<Fragment> fragmentProvider,
      mt.c_2<WebcastDetailsProvider> fullScreenRouterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.fullScreenRouterProvider = fullScreenRouterProvider;
  }

  public static MyStashNavigatorFactory create(mt.c_2<Fragment> fragmentProvider,
      mt.c_2<WebcastDetailsProvider> fullScreenRouterProvider) {
    return new MyStashNavigatorFactory(fragmentProvider, fullScreenRouterProvider);
  }

  /**
   * Router creation is left to FragmentRouterModule.instance.provideRouter; this class only passes
   * the fragment and WebcastDetailsProvider through.
   */
  public static FragmentRouterContract newInstance(Fragment fragment,
      WebcastDetailsProvider fullScreenRouterProvider) {
    return p_2.f(FragmentRouterModule.instance.provideRouter(fragment, fullScreenRouterProvider));
  }

  /**
   * Fetches the fragment on every call, so the router is built for whichever fragment the provider
   * currently supplies.
   */
  @Override
  public FragmentRouterContract get() {
    return newInstance(fragmentProvider.get(), fullScreenRouterProvider.get());
  }
}
