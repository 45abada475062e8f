package start

import app.nav.screens.ReviewScreens
import app.navigation.tabs.TabTypes
import app.navigation.tabs.label
import backend.BackendTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.browse.BrowseFragment
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.watch.root.WatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen.activeTab
import start.MainScreen.settle
import start.MainScreen.top

/**
 * The bottom tabs. The main screen opens on Home; each tapped tab shows its own root screen;
 * a screen opened in one tab stays there while the user visits another; Back returns within the
 * tab, then to the tab visited before; a release tapped on Home opens over Home, and Back returns to it.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : BackendTest() {

    @Test
    fun eachTabKeepsItsOwnBackStack() {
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

        // A release opened in Browse is still on top of Browse after a visit to Watch.
        activity.source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("101"))
        settle(activity)
        assertTrue(top(activity) is ReleaseDetailsEndlessFragment)
        tap(R.id.nav_watch)
        assertTrue(top(activity) is WatchFragment)
        tap(R.id.nav_browse)
        assertTrue(top(activity) is ReleaseDetailsEndlessFragment)

        // Back closes the release within Browse, then leaves Browse for the tab visited before it.
        activity.onBackPressed(); settle(activity)
        assertEquals(TabTypes.BrowseTab.label(), activeTab(activity).tag)
        assertTrue(top(activity) is BrowseFragment)
        activity.onBackPressed(); settle(activity)
        assertEquals(R.id.nav_watch, tabs.selectedItemId)
        assertTrue(top(activity) is WatchFragment)
    }

    @Test
    fun aScreenOpenedInATabStaysOnTopWhenTheMainScreenIsRecreated() {
        val screen = org.robolectric.Robolectric.buildActivity(MainActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        settle(screen.get())
        screen.get().findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId = R.id.nav_browse
        settle(screen.get())
        screen.get().source!!.streamInfo!!.navigateTo(ReviewScreens.ReleaseScreen("101"))
        settle(screen.get())
        // A rotation: the tab's restored back stack stays, the release on top of Browse.
        screen.recreate()
        settle(screen.get())
        assertEquals(TabTypes.BrowseTab.label(), activeTab(screen.get()).tag)
        assertTrue(top(screen.get()) is ReleaseDetailsEndlessFragment)
    }

    @Test
    fun aReleaseTappedOnHomeOpensOverHomeAndBackReturnsToIt() {
        home.online(true)
        val activity = home.launchToMain().also { settle(it) }
        val feed = (top(activity) as HomeFragment).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        home.layOut(feed)
        fun cards(v: android.view.View): android.view.View? = if (v is androidx.recyclerview.widget.RecyclerView && v !== feed && v.childCount > 0) v.getChildAt(0)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cards(g.getChildAt(it)) } }
        cards(feed)!!.performClick(); settle(activity)
        assertTrue(top(activity) is ReleaseDetailsEndlessFragment)
        activity.onBackPressed(); settle(activity)
        assertTrue(top(activity) is HomeFragment)
        assertFalse(activity.isFinishing)
    }
}
