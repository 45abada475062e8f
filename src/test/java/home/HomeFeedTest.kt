package home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.purchase.SubscriptionFragment
import app.ui.sort.ConfirmationDialog
import account.settle
import app.di.component.SingletonC
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.home.topSongs.TopSongsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.MainScreen
import start.MainScreen.top

/**
 * Home feed and top songs, from the launcher: the Home tab shows the stand-in server's
 * shelves; its top songs header opens the full list, and a tap (on the list or on Home's shelf)
 * hands the list to the app's player from the tapped song on.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest : BackendTest() {

    @Before
    fun connected() = online(true)

    private fun loadedList(view: View): RecyclerView {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        return list
    }

    @Test
    fun homeShowsTheServersShelvesAndTopSongs() {
        val main = launchToMain()
        val home = top(main) as HomeFragment
        val texts = shownTexts(loadedList(home.requireView()))
        // Shelves in the order the feed puts them, free shows for a listener without a plan.
        val headers = texts.filter { it in listOf("Recently added", "Free shows", "Most popular", "Top songs") }
        assertEquals(listOf("Recently added", "Free shows", "Most popular", "Top songs"), headers)
        // The server's most played track heads top songs.
        assertTrue(texts.toString(), "Glass River" in texts)
        // The trial banner shows for a listener without a plan; its tap opens the plans.
        val banner = home.requireView().findViewById<View>(R.id.layout_trial_banner)!!
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        MainScreen.settle(main)
        assertTrue(shown(main.supportFragmentManager).any { it is SubscriptionFragment })
    }

    @Test
    fun aTappedTopSongPlaysTheListFromThatSong() {
        val running = player.RealPlaybackService()
        try {
            running.start()
            val songs = openTopSongs(launchToMain())
            val titles = (0 until songs.childCount).map { songs.getChildAt(it).findViewById<android.widget.TextView>(R.id.text_title)!!.text.toString() }
            assertEquals("Glass River", titles.first())
            songs.getChildAt(1).performClick()
            assertQueuedAndPlayedFromTheSecond(running, titles)
        } finally {
            running.close()
        }
    }

    /** The queue holds [titles] and the player starts from the second (read from its first move: it may move on at once). */
    private fun assertQueuedAndPlayedFromTheSecond(running: player.RealPlaybackService, titles: List<String>) {
        val queue = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).playback.defaultQueueManager.get()
        settle { queue.items.size == titles.size }
        assertEquals(titles, queue.items.map { it.mediaMetadata.title.toString() })
        settle { running.moves.isNotEmpty() }
        assertEquals(listOf(1), running.moves.take(1))
    }

    @Test
    fun aSongTappedOnHomesShelfPlaysTheShelfFromThatSong() {
        val running = player.RealPlaybackService()
        try {
            running.start()
            val main = launchToMain()
            val shelf = rowShowing(loadedList((top(main) as HomeFragment).requireView()), "Glass River").parent as RecyclerView
            val titles = (0 until shelf.childCount).map { shelf.getChildAt(it).findViewById<android.widget.TextView>(R.id.text_title)!!.text.toString() }
            shelf.getChildAt(1).performClick()
            assertQueuedAndPlayedFromTheSecond(running, titles)
        } finally {
            running.close()
        }
    }

    @Test
    fun homeOpenedOfflineShowsNoShelvesAndTheOfflineNotice() {
        val main = launchToMain(beforeMain = { online(false) })
        val home = top(main) as HomeFragment
        MainScreen.settle(main, 300)
        assertEquals(0, home.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        assertTrue(home.childFragmentManager.fragments.any { it is ConfirmationDialog })
    }

    @Test
    fun topSongsWithTheCatalogueUnreachableListNothing() {
        val main = launchToMain()
        val list = loadedList((top(main) as HomeFragment).requireView())
        server.stop()
        rowShowing(list, "Top songs").findViewById<View>(R.id.button_header_view_all)!!.performClick()
        MainScreen.settle(main)
        val songs = (top(main) as TopSongsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(0, songs.adapter!!.itemCount)
    }

    /** The visible fragments of a manager and of their children. */
    private fun shown(fm: FragmentManager): List<Fragment> =
        fm.fragments.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
