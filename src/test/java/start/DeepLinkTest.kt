/*
 * Drives MainActivity with links and checks which bottom tab is selected and which fragment is on
 * top, using MainScreen's helpers. Two tests open MainActivity directly with the link as its
 * intent data. The others go through startFromLink, which resolves the link through the package
 * manager and starts LoginActivity with saved sign-in values. It then starts MainActivity from the
 * intent LoginActivity launched. Results are read only after MainScreen.settle has let posted work
 * and network answers run.
 */
package start

import app.navigation.tabs.TabTypes
import app.navigation.tabs.label
import account.settle
import android.content.Context
import android.content.Intent
import android.net.Uri
import backend.BackendTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.browse.BrowseFragment
import net.bravatec.livephish.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import net.bravatec.livephish.ui.activity.login.LoginActivity
import net.bravatec.livephish.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import releasedetails.ReleaseDetailsEndlessFragment
import releaseinfo.ReleaseInfoFragment
import app.purchase.SubscriptionFragment
import start.MainScreen.activeTab
import start.MainScreen.top

/** A link that opens the app lands on its tab or screen; a link no handler takes is dropped. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : BackendTest() {

    /**
     * The selected item id of the bottom navigation is the tab on screen. The !! fails the test if
     * the layout has no such view.
     */
    private fun selectedTab(activity: android.app.Activity) =
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId

    @Test
    fun aTabLinkOpensThatTabWhateverItsCase() {
        // The scheme and host here are not lowercase, yet Browse must still be chosen, so the link
        // is matched regardless of case.
        val activity = MainScreen.open("LivePhish://Browse")
        assertEquals(R.id.nav_browse, selectedTab(activity))
        assertTrue(top(activity) is BrowseFragment)
    }

    /**
     * A link given on start, as the system hands it over: the manifest's filter sends it to
     * LoginActivity, which signs in with the saved user and passes it on to MainActivity.
     */
    private fun startFromLink(link: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // commit writes the values synchronously, so they are stored before LoginActivity starts
        // reading them.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("user_email", "listener@example.com").putString("user_password", "tapes4ever").commit()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // The class the package manager resolves for this VIEW intent is set on it, so the
        // manifest's filter picks the receiving activity. A null resolution fails the test through
        // !!.
        view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val login = Robolectric.buildActivity(LoginActivity::class.java, view).setup().get()
        // The next started activity is read only once settle sees LoginActivity finishing.
        settle { login.isFinishing }
        // nextStartedActivity is the intent LoginActivity launched, so MainActivity receives the
        // link exactly as LoginActivity passed it on.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
            .also { MainScreen.settle(it) }
    }

    @Test
    fun aReleaseLinkGivenOnStartOpensTheReleaseInTheHomeTab() {
        val activity = startFromLink("livephish://release/101")
        assertTrue(top(activity) is ReleaseDetailsEndlessFragment)
        // A tag equal to the Home tab's label shows that the release opened inside Home's
        // container, not in another tab.
        assertEquals(TabTypes.HomeTab.label(), activeTab(activity).tag)
        // Back returns within the tab, to its root.
        activity.onBackPressed(); MainScreen.settle(activity)
        // Back reaching HomeFragment shows that the release had been pushed onto Home's own back
        // stack.
        assertTrue(top(activity) is HomeFragment)
    }

    @Test
    fun aReleaseInfoLinkOpensItsReviewsInTheTabAndAPlansLinkThePlans() {
        val info = startFromLink("livephish://release/101/info")
        assertTrue(top(info) is ReleaseInfoFragment)
        // Each call starts a new LoginActivity and MainActivity. SubscriptionFragment is counted
        // among the activity's own fragments, not the tab's, and exactly one must be there.
        val plans = startFromLink("livephish://plans")
        assertEquals(1, plans.supportFragmentManager.fragments.count { it is SubscriptionFragment })
    }

    @Test
    fun anUnknownLinkLeavesTheHomeTab() {
        val activity = MainScreen.open("livephish://nowhere/1")
        // A path that no handler takes leaves Home selected, with its root fragment on top.
        assertEquals(R.id.nav_home, selectedTab(activity))
        assertTrue(top(activity) is HomeFragment)
    }
}
