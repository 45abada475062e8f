/*
 * Checks how the tab navigator handles back inside a Robolectric activity. Each test opens tabs
 * through open, which shows or adds a container fragment tagged with the tab's label and then
 * moves that tab to the top of the navigator, so the navigator's history and the fragment manager
 * agree. tryPopTab reports whether back was used for a tab switch. The navigator's selection
 * reaches the test through the navigation delegate, kept in selected, and its routing through the
 * Navigator set on the controller, kept in routed.
 */
package app.navigation

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation.tabs.TabInfoProvider
import app.navigation.tabs.TabNavigator
import app.navigation.tabs.TabType
import app.navigation.tabs.TabTypes
import app.navigation.tabs.label
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import app.navigation3.ScreenWrapper
import navigation2.LocalCiceroneHolder
import navigation2.MainNavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tab history behind the bottom tabs: back leaves a tab for the one visited before it. */
@RunWith(RobolectricTestRunner::class)
class TabNavigatorTest {

    /**
     * A route whose screenKey is the tab's label, so a routed command can be traced back to the
     * tab it names by comparing keys.
     */
    private class RouteTo(val tab: TabType) : Screen { override val screenKey get() = tab.label() }

    class Container : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, state: android.os.Bundle?) =
            FrameLayout(inflater.context)
    }

    /**
     * Menu ids are positions in a fixed list: Home 0, Watch 1, Browse 2, MyStash 3, and a tab
     * outside the list gets -1. Home is the default tab, and the second test expects back to fall
     * to it.
     */
    private val info = object : TabInfoProvider {
        override fun getMenuId(tabType: TabType) = listOf(TabTypes.HomeTab, TabTypes.WatchTab, TabTypes.BrowseTab, TabTypes.MyStashTab).indexOf(tabType)
        override fun getRoute(tabType: TabType): Screen = RouteTo(tabType)
        override val defaultTab: TabType = TabTypes.HomeTab
        override fun buildRoute(tabType: TabType, isDeeplinkMode: Boolean): Screen = RouteTo(tabType)
    }

    /**
     * The content view gets id 7, the container id that open adds each tab fragment into.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .also { it.setContentView(FrameLayout(it).apply { id = 7 }) }
    private val routerHolder = MainNavigationController(LocalCiceroneHolder())
    private val navigator = TabNavigator(routerHolder, info)
    private val selected = ArrayList<Int>()
    private val routed = ArrayList<Command>()

    /**
     * Both sinks are installed before any test runs, so every selection and routed command from
     * the navigator lands in the two lists.
     */
    init {
        navigator.setNavigationDelegate { selected.add(it) }
        routerHolder.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { routed.addAll(commands) }
        })
    }

    /**
     * Hides every fragment, then shows the tab's existing container or adds a new one under its
     * label. commitNow applies this at once, so the fragment is shown before moveTabToTop runs.
     */
    private fun open(tab: TabType) {
        val fm = activity.supportFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.forEach { tx.hide(it) }
        fm.findFragmentByTag(tab.label())?.let { tx.show(it) } ?: tx.add(7, Container(), tab.label())
        tx.commitNow()
        navigator.moveTabToTop(tab)
    }

    @Test
    fun backReturnsToThePreviousTabAndSelectsIt() {
        open(TabTypes.HomeTab)
        open(TabTypes.BrowseTab)
        open(TabTypes.WatchTab)

        // With the history Home, Browse, Watch, back leaves Watch for Browse, the tab visited just
        // before it, and not the default Home.
        assertTrue(navigator.tryPopTab(activity.supportFragmentManager))
        assertEquals(TabTypes.BrowseTab, navigator.currentTab)
        // Selection and routing are checked only after syncNavigation and after idling the main
        // looper, which runs what that call posted. Exactly one command is expected, and it wraps
        // Browse's route.
        navigator.syncNavigation()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(info.getMenuId(TabTypes.BrowseTab)), selected)
        assertEquals(TabTypes.BrowseTab.label(), ((routed.single() as ScreenWrapper).screen).screenKey)
    }

    @Test
    fun aLoneTabGivesWayToHomeAndHomeAloneLetsBackThrough() {
        open(TabTypes.MyStashTab)
        // A lone tab other than the default pops to Home. Back on Home alone returns false, which
        // leaves back to the caller.
        assertTrue(navigator.tryPopTab(activity.supportFragmentManager))
        assertEquals(TabTypes.HomeTab, navigator.currentTab)

        open(TabTypes.HomeTab)
        assertFalse(navigator.tryPopTab(activity.supportFragmentManager))
    }

    @Test
    fun aTabWithScreensOnItsOwnStackKeepsBackForThem() {
        open(TabTypes.HomeTab)
        open(TabTypes.WatchTab)
        val container = activity.supportFragmentManager.findFragmentByTag(TabTypes.WatchTab.label())!!
        // Adds a back-stack entry in the Watch container's child manager. Running both managers'
        // pending transactions makes the entry present before tryPopTab, which then returns false
        // and stays on Watch.
        container.childFragmentManager.beginTransaction().addToBackStack(null).add(Fragment(), "child").commit()
        activity.supportFragmentManager.executePendingTransactions()
        container.childFragmentManager.executePendingTransactions()

        assertFalse(navigator.tryPopTab(activity.supportFragmentManager))
        assertEquals(TabTypes.WatchTab, navigator.currentTab)
    }
}
