/*
 * Dagger factory for the fragment-scoped SwipeStateHelper over ReleaseDetailsFragment with String
 * keys. get() fetches the fragment and the PagerNavigationState and passes them to
 * ReleaseDetailsModule.provideFragmentSource. Its output type is the one FragmentSourceFactory
 * takes as input.
 */
package app.release2;

import androidx.fragment.app.Fragment;

import app.pager.PagerNavigationState;
import app.pager.SwipeStateHelper;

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
public final class FragmentSwipeStateSourceFactory implements Factory<SwipeStateHelper<ReleaseDetailsFragment, String>> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<PagerNavigationState> swipeStateControllerProvider;

  public FragmentSwipeStateSourceFactory(Provider<Fragment> fragmentProvider,
      Provider<PagerNavigationState> swipeStateControllerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.swipeStateControllerProvider = swipeStateControllerProvider;
  }

  @Override
  public SwipeStateHelper<ReleaseDetailsFragment, String> get() {
    return newInstance(fragmentProvider.get(), swipeStateControllerProvider.get());
  }

  public static FragmentSwipeStateSourceFactory create(Provider<Fragment> fragmentProvider,
      Provider<PagerNavigationState> swipeStateControllerProvider) {
    return new FragmentSwipeStateSourceFactory(fragmentProvider, swipeStateControllerProvider);
  }

  public static SwipeStateHelper<ReleaseDetailsFragment, String> newInstance(Fragment fragment,
      PagerNavigationState swipeStateController) {
    // Fails with NullPointerException if provideFragmentSource returns null, rather than returning
    // a null helper.
    return Preconditions.checkNotNullFromProvides(ReleaseDetailsModule.INSTANCE.provideFragmentSource(fragment, swipeStateController));
  }
}
