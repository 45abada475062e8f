/*
 * Builds a TabNavigator from a MainNavigationController and a TabInfoProvider via
 * NavigationModule.provideTabNavBackStack, with Hilt's ActivityScoped scope metadata. By type it
 * consumes what LocalCiceroneRouterFactory makes and produces what TabBarNavigatorFactory takes.
 * get() resolves both inputs and delegates to the static provideTabNavBackStack.
 */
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

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabNavBackStackFactory implements Factory<TabNavigator> {
  private final Provider<MainNavigationController> routerHolderProvider;

  private final Provider<TabInfoProvider> tabInfoProvider;

  public TabNavBackStackFactory(Provider<MainNavigationController> routerHolderProvider,
      Provider<TabInfoProvider> tabInfoProvider) {
    this.routerHolderProvider = routerHolderProvider;
    this.tabInfoProvider = tabInfoProvider;
  }

  @Override
  public TabNavigator get() {
    // The controller resolves before the TabInfoProvider; nothing is cached, so each call runs the
    // module again.
    return provideTabNavBackStack(routerHolderProvider.get(), tabInfoProvider.get());
  }

  public static TabNavBackStackFactory create(
      Provider<MainNavigationController> routerHolderProvider,
      Provider<TabInfoProvider> tabInfoProvider) {
    return new TabNavBackStackFactory(routerHolderProvider, tabInfoProvider);
  }

  public static TabNavigator provideTabNavBackStack(MainNavigationController routerHolder,
      TabInfoProvider tabInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideTabNavBackStack(routerHolder, tabInfoProvider));
  }
}
