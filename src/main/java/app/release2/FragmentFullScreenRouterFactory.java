/*
 * Dagger factory for ReleaseDetailsNavigator, with fragment-component scope recorded in its
 * metadata. get() resolves the fragment and the WebcastDetailsProvider on each call and hands both
 * to ReleaseDetailsModule.provideReleaseNavigator, which does the actual construction.
 */
package app.release2;

import androidx.fragment.app.Fragment;

import app.provider.WebcastDetailsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

//  @formatter:off
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class FragmentFullScreenRouterFactory implements Factory<ReleaseDetailsNavigator> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<WebcastDetailsProvider> fullScreenRouterProvider;

  public FragmentFullScreenRouterFactory(Provider<Fragment> fragmentProvider,
      Provider<WebcastDetailsProvider> fullScreenRouterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.fullScreenRouterProvider = fullScreenRouterProvider;
  }

  @Override
  public ReleaseDetailsNavigator get() {
    return newInstance(fragmentProvider.get(), fullScreenRouterProvider.get());
  }

  public static FragmentFullScreenRouterFactory create(Provider<Fragment> fragmentProvider,
      Provider<WebcastDetailsProvider> fullScreenRouterProvider) {
    return new FragmentFullScreenRouterFactory(fragmentProvider, fullScreenRouterProvider);
  }

  public static ReleaseDetailsNavigator newInstance(Fragment fragment,
      WebcastDetailsProvider fullScreenRouterProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null navigator.
    return Preconditions.checkNotNullFromProvides(ReleaseDetailsModule.INSTANCE.provideReleaseNavigator(fragment, fullScreenRouterProvider));
  }
}
