/*
 * Builds a TabBarNavigator from an Activity, a TabNavigator and an OfflineStatusManager through
 * NavigationModule.provideTabNavigator, under Hilt's ActivityScoped scope metadata. By type it
 * sits between TabNavBackStackFactory, which makes a TabNavigator, and TabNavigatorFactory, which
 * takes a TabBarNavigator. get() resolves all three inputs and delegates to the static
 * provideTabBarNavigator.
 */
package app.di3;

import android.app.Activity;
import app.navigation.tabs.TabBarNavigator;
import app.navigation.tabs.TabNavigator;
import app.offline.view.OfflineStatusManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabBarNavigatorFactory implements Factory<TabBarNavigator> {
  private final Provider<Activity> activityProvider;

  private final Provider<TabNavigator> tabNavBackStackProvider;

  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  public TabBarNavigatorFactory(Provider<Activity> activityProvider,
      Provider<TabNavigator> tabNavBackStackProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    this.activityProvider = activityProvider;
    this.tabNavBackStackProvider = tabNavBackStackProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
  }

  @Override
  public TabBarNavigator get() {
    // Inputs resolve in argument order: the Activity, then the TabNavigator, then the
    // OfflineStatusManager; each call reruns the module method and nothing is kept between calls.
    return provideTabBarNavigator(activityProvider.get(), tabNavBackStackProvider.get(), offlineStatusManagerProvider.get());
  }

  public static TabBarNavigatorFactory create(Provider<Activity> activityProvider,
      Provider<TabNavigator> tabNavBackStackProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    return new TabBarNavigatorFactory(activityProvider, tabNavBackStackProvider, offlineStatusManagerProvider);
  }

  public static TabBarNavigator provideTabBarNavigator(Activity activity,
      TabNavigator tabNavBackStack, OfflineStatusManager offlineStatusManager) {
    // A null TabBarNavigator from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideTabNavigator(activity, tabNavBackStack, offlineStatusManager));
  }
}
