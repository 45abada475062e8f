package home

import account.settle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.loading.ItemAdapter
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen
import start.MainScreen.top
import viewall.ViewAllFragment

/**
 * View all, from the launcher: the Home tab's "Recently added" header opens its paged grid
 * inside the Home tab, newest first; once its first page (20) shows, the grid loads the next from the
 * server by offset (Paging prefetches a page ahead); a release opens from the grid in the tab, and
 * Back returns to the grid, then to Home.
 */
@RunWith(RobolectricTestRunner::class)
class ViewAllGridTest : BackendTest() {
    @Before
    fun network() = online(true)

    /** Taps the view all of Home's [shelf] and returns the grid it opens. */
    private fun openViewAll(main: MainActivity, shelf: String): ViewAllFragment {
        val feed = (top(main) as HomeFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (feed.adapter?.itemCount ?: 0) > 0 }
        layOut(feed)
        rowShowing(feed, shelf).findViewById<View>(R.id.button_header_view_all)!!.performClick()
        MainScreen.settle(main)
        return top(main) as ViewAllFragment
    }

    @Test
    fun recentlyAddedOpensItsGridInTheHomeTabAndBackReturns() {
        val main = launchToMain()
        val grid = openViewAll(main, "Recently added")
        val rows = grid.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val releases = (rows.adapter as ConcatAdapter).adapters.first() as ItemAdapter
        settle { releases.itemCount > 20 }
        assertEquals(21, releases.itemCount)
        assertTrue(server.requests.any { it.startsWith("GET ") && "/api/v1/releases/recent?" in it && "offset=20" in it })
        assertEquals(listOf("111", "110", "109"), releases.snapshot().items.take(3).map { it.id })
        // The grid lies on screen under its header: a frame lays its first cards out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(rows.getGlobalVisibleRect(android.graphics.Rect()) && rows.childCount > 0)

        layOut(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MainScreen.settle(main)
        assertTrue(top(main) is ReleaseDetailsEndlessFragment)

        main.onBackPressed(); MainScreen.settle(main)
        assertSame(grid, top(main))
        main.onBackPressed(); MainScreen.settle(main)
        assertTrue(top(main) is HomeFragment)
    }

    /**
     * The featured list (the stand-in's 21 releases, most popular first) comes in one answer: its
     * grid (Free shows for a listener without a plan) pages through it by slices, each once, and stops.
     */
    @Test
    fun featuredGridShowsEachFeaturedReleaseOnce() {
        val main = launchToMain()
        val rows = openViewAll(main, "Free shows").requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val releases = (rows.adapter as ConcatAdapter).adapters.first() as ItemAdapter
        settle { releases.itemCount > 20 }
        layOut(rows); MainScreen.settle(main)
        assertEquals(listOf("108", "116", "105", "113", "102", "110", "107", "115", "104", "112", "101", "109", "106",
            "114", "103", "111", "121", "120", "119", "118", "117"), releases.snapshot().items.map { it.id })
    }
}
