package home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import account.settle
import app.release.ReleasesAdapter
import app.sorting.BrowseVideosFragment
import app.ui.sort.SortOptionsSheet
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.watch.root.WatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.MainScreen
import start.MainScreen.top

/**
 * Watch tab and an artist's videos with sorting, from the launcher: the Watch tab
 * shows the server's recent videos and the artists with videos; its "View all" opens over it and
 * Back returns; an artist opens its videos, and a sort picked in the sheet reorders them.
 */
@RunWith(RobolectricTestRunner::class)
class WatchTabTest : BackendTest() {

    @Before
    fun connected() = online(true)

    @Test
    fun watchTabListsVideosAndArtistsAndAnArtistsVideosSort() {
        val main = launchToMain()
        main.tapTab(R.id.nav_watch)
        fun shown() = (top(main) as WatchFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            .also { list -> settle { (list.adapter?.itemCount ?: 0) > 0 }; layOut(list) }
        val texts = shownTexts(shown())
        // The two shelves, the newest video first (the server's latest addition, after the shelf's
        // "View all"), then the artists.
        assertEquals(listOf("Recently added videos", "Browse by artist"), texts.filter { it == "Recently added videos" || it == "Browse by artist" })
        assertEquals(listOf("View all", "Mira Okafor Trio"), texts.subList(1, 3))
        assertTrue(texts.toString(), "Northbound Static" in texts)

        // The shelf's "View all" opens its grid over the Watch tab's root, and Back returns to it.
        rowShowing(shown(), "Recently added videos").findViewById<View>(R.id.button_header_view_all)!!.performClick()
        MainScreen.settle(main)
        assertTrue(top(main) is viewall.ViewAllFragment)
        main.onBackPressed(); MainScreen.settle(main)
        assertTrue(top(main) is WatchFragment)

        // The artists row: Mira Okafor Trio is the one artist with two videos.
        rowShowing(shown(), main.resources.getQuantityString(R.plurals.videos_count, 2, 2)).performClick()
        MainScreen.settle(main)
        val videos = top(main) as BrowseVideosFragment
        val grid = videos.requireView().findViewById<RecyclerView>(R.id.recycler_view_releases)!!
        val adapter = grid.adapter as ReleasesAdapter
        settle { adapter.itemCount == 2 }
        // Recently added first: the 2019 show was added after the collection.
        assertEquals(0, adapter.findReleaseIndex { it.id == "109" })

        videos.requireView().findViewById<View>(R.id.view_sorting_header)!!.performClick()
        MainScreen.settle(main, 500)
        val sheet = videos.childFragmentManager.fragments.filterIsInstance<SortOptionsSheet>().single()
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(options)
        rowShowing(options, main.getString(R.string.sort_newest)).performClick()
        settle { adapter.findReleaseIndex { it.id == "112" } == 0 }
        assertEquals(listOf("112", "109"), listOf(adapter.getRelease(0).id, adapter.getRelease(1).id))
    }

    @Test
    fun aSortSheetOpenWhenTheScreenIsRecreatedClosesAndTheVideosStay() {
        val main = launchToMain()
        main.tapTab(R.id.nav_watch)
        val list = (top(main) as WatchFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        rowShowing(list, main.resources.getQuantityString(R.plurals.videos_count, 2, 2)).performClick()
        MainScreen.settle(main)
        (top(main) as BrowseVideosFragment).requireView().findViewById<View>(R.id.view_sorting_header)!!.performClick()
        MainScreen.settle(main, 500)

        // A rotation: the system recreates the screen and the sheet on it.
        val screen = MainScreen.recreate(main)
        assertNotSame(main, screen)
        val videos = top(screen) as BrowseVideosFragment
        assertTrue(videos.childFragmentManager.fragments.none { it is SortOptionsSheet })
    }

    @Test
    fun unreachableCatalogueLeavesTheWatchTabEmpty() {
        val main = launchToMain()
        server.stop()
        main.tapTab(R.id.nav_watch)
        val list = (top(main) as WatchFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(0, list.adapter!!.itemCount)
    }
}
