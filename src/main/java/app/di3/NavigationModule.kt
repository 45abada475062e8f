package app.di3

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.navigation.tabs.TabBarNavigator
import app.navigation.tabs.TabInfoProvider
import app.navigation.tabs.TabNavigator
import app.offline.view.OfflineBackStackListener
import app.offline.view.OfflineStatusManager
import app.playback.contract.Lifecycle
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import navigation2.LocalCiceroneHolder
import navigation2.MainNavigationController
import net.bravatec.livephish.R

/**
 * The main activity's navigation: one Cicerone per container tag, the main router over the
 * activity's container, the tab history and the navigator that switches tab containers. Written
 * from its generated factories (CiceroneHolderFactory, LocalCiceroneRouterFactory,
 * TabNavBackStackFactory, TabBarNavigatorFactory, TabNavigatorFactory).
 */
@Module
@InstallIn(ActivityComponent::class)
object NavigationModule {

    @Provides
    @ActivityScoped
    fun provideLocalCiceroneHolder(): LocalCiceroneHolder = LocalCiceroneHolder()

    @Provides
    @ActivityScoped
    fun provideRouterHolder(localCiceroneHolder: LocalCiceroneHolder): MainNavigationController =
        MainNavigationController(localCiceroneHolder)

    @Provides
    @ActivityScoped
    fun provideTabNavBackStack(routerHolder: MainNavigationController, tabInfoProvider: TabInfoProvider): TabNavigator =
        TabNavigator(routerHolder, tabInfoProvider)

    /** The offline bar follows the main container's back stack. */
    @Provides
    @ActivityScoped
    fun provideTabNavigator(
        activity: Activity,
        tabNavBackStack: TabNavigator,
        offlineStatusManager: OfflineStatusManager
    ): TabBarNavigator {
        val fragmentActivity = activity as FragmentActivity
        val fragmentManager = fragmentActivity.supportFragmentManager
        fragmentManager.addOnBackStackChangedListener(OfflineBackStackListener(fragmentManager, offlineStatusManager))
        return TabBarNavigator(fragmentActivity, R.id.container, fragmentManager, tabNavBackStack)
    }

    @Provides
    @ActivityScoped
    fun provideTabBarNavigator(tabBarNavigator: TabBarNavigator): Lifecycle = tabBarNavigator
}
