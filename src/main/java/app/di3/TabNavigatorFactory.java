/*
 * Exposes a TabBarNavigator as a Lifecycle through NavigationModule.provideTabBarNavigator, under
 * Hilt's ActivityScoped scope metadata. get() resolves the navigator from its provider and passes
 * it to the static provideTabNavigator, so code asking for this Lifecycle gets what the module
 * returns for that navigator.
 */
package app.di3;

import app.navigation.tabs.TabBarNavigator;
import app.playback.contract.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabNavigatorFactory implements Factory<Lifecycle> {
  private final Provider<TabBarNavigator> tabBarNavigatorProvider;

  public TabNavigatorFactory(Provider<TabBarNavigator> tabBarNavigatorProvider) {
    this.tabBarNavigatorProvider = tabBarNavigatorProvider;
  }

  @Override
  public Lifecycle get() {
    return provideTabNavigator(tabBarNavigatorProvider.get());
  }

  public static TabNavigatorFactory create(Provider<TabBarNavigator> tabBarNavigatorProvider) {
    return new TabNavigatorFactory(tabBarNavigatorProvider);
  }

  public static Lifecycle provideTabNavigator(TabBarNavigator tabBarNavigator) {
    // A null Lifecycle from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideTabBarNavigator(tabBarNavigator));
  }
}
