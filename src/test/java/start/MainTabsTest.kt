package start

import app.nav.screens.ReviewScreens
import app.navigation.tabs.TabTypes
import app.navigation.tabs.label
import backend.BackendTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.browse.BrowseFragment
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.watch.root.WatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen.activeTab
import start.MainScreen.settle
import start.MainScreen.top

/**
 * J7: the bottom tabs. The main screen opens on Home; each tapped tab shows its own root screen;
 * (keeping a screen opened within a tab waits for the release page).
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : BackendTest() {

    @Test
    fun eachTabShowsItsOwnRoot() {
        val activity = MainScreen.open()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!
        assertEquals(R.id.nav_home, tabs.selectedItemId)
        assertTrue(top(activity) is HomeFragment)

        fun tap(id: Int) { tabs.selectedItemId = id; settle(activity) }
        tap(R.id.nav_watch)
        assertEquals(TabTypes.WatchTab.label(), activeTab(activity).tag)
        assertTrue(top(activity) is WatchFragment)
        tap(R.id.nav_my_stash)
        assertTrue(top(activity) is StashFragment)
        tap(R.id.nav_browse)
        assertTrue(top(activity) is BrowseFragment)

        tap(R.id.nav_watch)
        assertTrue(top(activity) is WatchFragment)
    }
}
