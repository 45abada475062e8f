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

/**
 * Builds ContentNavigator through TabFragmentModule.provideTabFragmentNavigator from a Fragment
 * and OfflineStatusManager. Carries the FragmentScoped scope name, unlike the activity-scoped
 * navigators.
 */
@s_2("dagger.hilt.android.scopes.FragmentScoped")
@r_2
@e_2
public final class FragmentNavigatorFactory implements h_2<ContentNavigator> {
  private final c_2<Fragment> fragmentProvider;

  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  /**
   * Because only providers are stored, the Fragment is not obtained until get().
   */
  public FragmentNavigatorFactory(c_2<Fragment> fragmentProvider,
      c_2<OfflineStatusManager> offlineStatusManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
  }

  @Override
  public ContentNavigator get() {
    // The Fragment comes first, then the offline status manager, matching the static method.
    return provideFragmentNavigator(fragmentProvider.get(), offlineStatusManagerProvider.get());
  }

  public static FragmentNavigatorFactory create(c_2<Fragment> fragmentProvider,
      c_2<OfflineStatusManager> offlineStatusManagerProvider) {
    return new FragmentNavigatorFactory(fragmentProvider, offlineStatusManagerProvider);
  }

  public static ContentNavigator provideFragmentNavigator(Fragment fragment,
      OfflineStatusManager offlineStatusManager) {
    return Preconditions.checkNotNullFromProvides(TabFragmentModule.INSTANCE.provideTabFragmentNavigator(fragment, offlineStatusManager));
  }
}
