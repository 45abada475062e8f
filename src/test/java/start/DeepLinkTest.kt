package start

import app.navigation.tabs.TabTypes
import app.navigation.tabs.label
import backend.BackendTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.browse.BrowseFragment
import net.bravatec.livephish.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen.activeTab
import start.MainScreen.top

/** J8: a link that opens the app lands on its tab or screen; a link no handler takes is dropped. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : BackendTest() {

    private fun selectedTab(activity: android.app.Activity) =
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId

    @Test
    fun aTabLinkOpensThatTabWhateverItsCase() {
        val activity = MainScreen.open("LivePhish://Browse")
        assertEquals(R.id.nav_browse, selectedTab(activity))
        assertTrue(top(activity) is BrowseFragment)
    }

    @Test
    fun anUnknownLinkLeavesTheHomeTab() {
        val activity = MainScreen.open("livephish://nowhere/1")
        assertEquals(R.id.nav_home, selectedTab(activity))
        assertTrue(top(activity) is HomeFragment)
    }
}
