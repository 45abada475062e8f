/*
 * Supplies a ContentNavigator by handing a Fragment and an OfflineStatusManager to
 * TabFragmentModule.provideTabFragmentNavigator, under Hilt's FragmentScoped scope metadata. The
 * Fragment comes from a provider, so the navigator is built for whichever Fragment that provider
 * yields when get() runs. get() resolves both inputs and delegates to the static
 * provideFragmentNavigator.
 */
package app.di3;

import androidx.fragment.app.Fragment;
import app.navigation.tabs.ContentNavigator;
import app.offline.view.OfflineStatusManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class FragmentNavigatorFactory implements Factory<ContentNavigator> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  public FragmentNavigatorFactory(Provider<Fragment> fragmentProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
  }

  @Override
  public ContentNavigator get() {
    // The Fragment is resolved before the OfflineStatusManager; each call builds anew through the
    // module.
    return provideFragmentNavigator(fragmentProvider.get(), offlineStatusManagerProvider.get());
  }

  public static FragmentNavigatorFactory create(Provider<Fragment> fragmentProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    return new FragmentNavigatorFactory(fragmentProvider, offlineStatusManagerProvider);
  }

  public static ContentNavigator provideFragmentNavigator(Fragment fragment,
      OfflineStatusManager offlineStatusManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null navigator.
    return Preconditions.checkNotNullFromProvides(TabFragmentModule.INSTANCE.provideTabFragmentNavigator(fragment, offlineStatusManager));
  }
}
