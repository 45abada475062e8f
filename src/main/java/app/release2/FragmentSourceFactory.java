/*
 * Dagger factory for the fragment-scoped PagerFragmentAdapter. get() resolves the fragment and the
 * swipe-state helper, then leaves construction to
 * ReleaseDetailsModule.provideChildFragmentAdapter.
 */
package app.release2;

import androidx.fragment.app.Fragment;

import app.pager.PagerFragmentAdapter;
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
public final class FragmentSourceFactory implements Factory<PagerFragmentAdapter> {
  private final Provider<Fragment> fragmentProvider;

  /**
   * Helper over ReleaseDetailsFragment with String keys, the same type that
   * FragmentSwipeStateSourceFactory produces.
   */
  private final Provider<SwipeStateHelper<ReleaseDetailsFragment, String>> fragmentSourceProvider;

  public FragmentSourceFactory(Provider<Fragment> fragmentProvider,
      Provider<SwipeStateHelper<ReleaseDetailsFragment, String>> fragmentSourceProvider) {
    this.fragmentProvider = fragmentProvider;
    this.fragmentSourceProvider = fragmentSourceProvider;
  }

  @Override
  public PagerFragmentAdapter get() {
    return newInstance(fragmentProvider.get(), fragmentSourceProvider.get());
  }

  public static FragmentSourceFactory create(Provider<Fragment> fragmentProvider,
      Provider<SwipeStateHelper<ReleaseDetailsFragment, String>> fragmentSourceProvider) {
    return new FragmentSourceFactory(fragmentProvider, fragmentSourceProvider);
  }

  public static PagerFragmentAdapter newInstance(Fragment fragment,
      SwipeStateHelper<ReleaseDetailsFragment, String> fragmentSource) {
    // A null result from the module method becomes a NullPointerException instead of being passed
    // on to the adapter's users.
    return Preconditions.checkNotNullFromProvides(ReleaseDetailsModule.INSTANCE.provideChildFragmentAdapter(fragment, fragmentSource));
  }
}
