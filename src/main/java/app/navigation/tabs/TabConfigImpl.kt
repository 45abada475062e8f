/*
 * Maps each TabTypes tab to its router destination, its root screen and its bottom-navigation menu
 * id, with HomeTab as the default tab. Each when has no else branch, so a new TabType subtype must
 * be added to all three mappings.
 */
package app.navigation.tabs

import app.nav.screens.RootScreens
import app.nav.screens.TabScreens
import net.bravatec.livephish.R.id as Ids
import com.github.terrakok.cicerone.Screen as Destination

class TabConfigImpl : TabInfoProvider {

    override fun getRoute(tabType: TabType): Destination = when (tabType) {
        TabTypes.HomeTab -> TabScreens.deeplinkTab()
        TabTypes.WatchTab -> TabScreens.libraryTab()
        TabTypes.BrowseTab -> TabScreens.browseTab()
        TabTypes.MyStashTab -> TabScreens.searchTab()
    }

    /**
     * Only HomeScreen receives isDeeplinkMode; the other root screens ignore the flag.
     */
    override fun buildRoute(tabType: TabType, isDeeplinkMode: Boolean): Destination =
        when (tabType) {
            TabTypes.HomeTab -> RootScreens.HomeScreen(isDeeplinkMode)
            TabTypes.WatchTab -> RootScreens.WatchScreen()
            TabTypes.BrowseTab -> RootScreens.BrowseScreen()
            TabTypes.MyStashTab -> RootScreens.StashScreen()
        }

    override fun getMenuId(tabType: TabType): Int = when (tabType) {
        TabTypes.HomeTab -> Ids.nav_home
        TabTypes.WatchTab -> Ids.nav_watch
        TabTypes.BrowseTab -> Ids.nav_browse
        TabTypes.MyStashTab -> Ids.nav_my_stash
    }

    override val defaultTab: TabType = TabTypes.HomeTab

}
