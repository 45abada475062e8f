package app.navigation.tabs

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import navigation2.MainNavigationController

class TabNavigator(
    private val routerHolder: MainNavigationController,
    private val tabInfoProvider: TabInfoProvider
) {

    private val router get() = routerHolder.router

    // Visited tabs in order; the most recently selected one is last.
    private val tabs = ArrayList<TabType>()

    val currentTab: TabType? get() = tabs.lastOrNull()

    companion object {
        fun interface NavigationDelegate {
            fun onItemSelected(
                @IdRes itemId: Int
            )
        }
    }

    private lateinit var navigationDelegate: NavigationDelegate

    fun setNavigationDelegate(navigationDelegate: NavigationDelegate) {
        this.navigationDelegate = navigationDelegate
    }

    /**
     * Moves the tab to the end so it becomes currentTab; each tab stays in the list at most once.
     */
    fun moveTabToTop(tabType: TabType) {
        tabs.remove(tabType)
        tabs.add(tabType)
    }

    /**
     * Returns true only when the tab list changed; false with no tabs, no container, a hidden
     * container or pending child back entries.
     */
    fun tryPopTab(
        fragmentManager: FragmentManager
    ): Boolean {
        val tab = tabs.lastOrNull()

        val containerTag = tab?.label()
        val containerFragment = fragmentManager.findFragmentByTag(containerTag)
        if (containerFragment == null) return false
        // A screen above the tabs (an entry on the activity's own back stack: the full player, the
        // add-to-playlist picker) takes Back before the tab history: the tab under it shows through.
        if (containerFragment.isVisible && containerFragment.childFragmentManager.backStackEntryCount == 0 && fragmentManager.backStackEntryCount == 0) {
            if (tabs.size > 1) {
                tabs.removeLast()
                return true
            } else {
                // A lone non-default tab is swapped for the default rather than removed, so back
                // lands on the default tab first.
                if (tabs.first() == tabInfoProvider.defaultTab) return false
                tabs.replaceAll { tabInfoProvider.defaultTab }
                return true
            }
        }
        return false
    }

    fun syncNavigation() {
        val tab = tabs.lastOrNull() ?: return
        val navItemId = tabInfoProvider.getMenuId(tab)
        val screen = tabInfoProvider.getRoute(tab)
        // Requires setNavigationDelegate to have run first, or the lateinit access throws.
        navigationDelegate.onItemSelected(navItemId)
        router.navigateForward(screen)
    }
}
