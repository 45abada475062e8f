package app.di3;

import app.navigation.tabs.TabInfoProvider;
import app.navigation.tabs.TabNavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import navigation2.MainNavigationController;

/**
 * Produces the TabNavigator from the MainNavigationController and TabInfoProvider through
 * NavigationModule.provideTabNavBackStack. TabBarNavigatorFactory takes this TabNavigator as its
 * back stack.
 */
@s_2("dagger.hilt.android.scopes.ActivityScoped")
@r_2
@e_2
public final class TabNavBackStackFactory implements h_2<TabNavigator> {
  private final c_2<MainNavigationController> routerHolderProvider;

  private final c_2<TabInfoProvider> tabInfoProvider;

  public TabNavBackStackFactory(c_2<MainNavigationController> routerHolderProvider,
      c_2<TabInfoProvider> tabInfoProvider) {
    this.routerHolderProvider = routerHolderProvider;
    this.tabInfoProvider = tabInfoProvider;
  }

  @Override
  public TabNavigator get() {
    // The router holder is resolved before the tab info, once per get().
    return provideTabNavBackStack(routerHolderProvider.get(), tabInfoProvider.get());
  }

  public static TabNavBackStackFactory create(
      c_2<MainNavigationController> routerHolderProvider,
      c_2<TabInfoProvider> tabInfoProvider) {
    return new TabNavBackStackFactory(routerHolderProvider, tabInfoProvider);
  }

  public static TabNavigator provideTabNavBackStack(MainNavigationController routerHolder,
      TabInfoProvider tabInfoProvider) {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideTabNavBackStack(routerHolder, tabInfoProvider));
  }
}
