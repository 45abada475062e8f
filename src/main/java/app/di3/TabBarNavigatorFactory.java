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

/**
 * Builds TabBarNavigator from the Activity, the TabNavigator back stack and OfflineStatusManager
 * via NavigationModule.provideTabNavigator. Carries the ActivityScoped scope name.
 */
@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2
@e_2
public final class TabBarNavigatorFactory implements h_2<TabBarNavigator> {
  private final c_2<Activity> activityProvider;

  private final c_2<TabNavigator> tabNavBackStackProvider;

  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  /**
   * Only providers are stored. The Activity is not touched until get(), so constructing this
   * factory needs no Activity.
   */
  public TabBarNavigatorFactory(c_2<Activity> activityProvider,
      c_2<TabNavigator> tabNavBackStackProvider,
      c_2<OfflineStatusManager> offlineStatusManagerProvider) {
    this.activityProvider = activityProvider;
    this.tabNavBackStackProvider = tabNavBackStackProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
  }

  @Override
  public TabBarNavigator get() {
    // Argument order must match provideTabBarNavigator: activity, back stack, then offline status
    // manager.
    return provideTabBarNavigator(activityProvider.get(), tabNavBackStackProvider.get(), offlineStatusManagerProvider.get());
  }

  public static TabBarNavigatorFactory create(c_2<Activity> activityProvider,
      c_2<TabNavigator> tabNavBackStackProvider,
      c_2<OfflineStatusManager> offlineStatusManagerProvider) {
    return new TabBarNavigatorFactory(activityProvider, tabNavBackStackProvider, offlineStatusManagerProvider);
  }

  public static TabBarNavigator provideTabBarNavigator(Activity activity,
      TabNavigator tabNavBackStack, OfflineStatusManager offlineStatusManager) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideTabNavigator(activity, tabNavBackStack, offlineStatusManager));
  }
}
