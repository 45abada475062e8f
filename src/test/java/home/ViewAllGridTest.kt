package home

import account.settle
import android.view.View
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.component.SingletonC
import app.loading.ItemAdapter
import app.viewall.ViewAllMode
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import releasedetails.ReleaseDetailsEndlessFragment
import start.MainScreen
import start.MainScreen.top
import viewall.ViewAllFragment

/**
 * J11 (view all), from the launcher: the Home tab's "Recently added" header opens its paged grid
 * inside the Home tab, newest first; a release opens from the grid in the tab, and Back returns to
 * the grid, then to Home.
 */
@RunWith(RobolectricTestRunner::class)
class ViewAllGridTest : BackendTest() {

    @Test
    fun recentlyAddedOpensItsGridInTheHomeTabAndBackReturns() {
        online(true)
        val main = launchToMain()
        val feed = (top(main) as HomeFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (feed.adapter?.itemCount ?: 0) > 0 }
        layOut(feed)
        rowShowing(feed, "Recently added").findViewById<View>(R.id.button_header_view_all)!!.performClick()
        MainScreen.settle(main)

        val grid = top(main) as ViewAllFragment
        val rows = grid.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val releases = (rows.adapter as ConcatAdapter).adapters.first() as ItemAdapter
        settle { releases.itemCount >= 16 }
        assertEquals(16, releases.itemCount)
        assertEquals(listOf("111", "110", "109"), releases.snapshot().items.take(3).map { it.id })

        layOut(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        MainScreen.settle(main)
        assertTrue(top(main) is ReleaseDetailsEndlessFragment)

        main.onBackPressed(); MainScreen.settle(main)
        assertSame(grid, top(main))
        main.onBackPressed(); MainScreen.settle(main)
        assertTrue(top(main) is HomeFragment)
    }

    @Test
    fun recentlyAddedSourcePagesByOffsetUntilTheServersTotal() {
        val singleton = (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC
        val source = singleton.home.viewAllPagingSourceFactory.get().createPagingSource(ViewAllMode.HomeRecentlyAdded)

        val first = await { source.load(PagingSource.LoadParams.Refresh(null, 5, false)) } as PagingSource.LoadResult.Page
        assertEquals(listOf("111", "110", "109", "108", "107"), first.data.map { it.id })
        assertEquals(1, first.nextKey)

        val last = await { source.load(PagingSource.LoadParams.Append(3, 5, false)) } as PagingSource.LoadResult.Page
        assertEquals(listOf("112"), last.data.map { it.id })
        assertNull(last.nextKey)
    }
}
