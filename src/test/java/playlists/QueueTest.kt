package playlists

import android.view.View
import android.widget.EditText
import app.stash.addToPlaylist.AddToPlaylistFragment
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.stash.queue.QueueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playlists.PlaylistUi.list
import playlists.PlaylistUi.tapMenu
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import start.MainScreen
import stash.StashScreen

/**
 * The queue and the release page's "add to queue", from the launcher: a subscriber queues three tracks from a
 * stashed show's page, My Stash's queue button shows them; one is removed in edit mode and saved,
 * the queue is saved as a new playlist, then cleared. A queue row's Share shares that track.
 */
@RunWith(RobolectricTestRunner::class)
class QueueTest : BackendTest() {

    @Test
    fun tracksQueuedFromAReleaseAreShownEditedSavedAsAPlaylistAndCleared() {
        StashScreen.subscribe(server)
        val main = StashScreen.open()
        val queue = queueAndOpen(main, TITLES)
        assertEquals(TITLES, texts(list(queue)).filter { it in TITLES })

        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.edit)
        list(queue).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete_button)!!.performClick()
        queue.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
        until<QueueFragment>(main) { PlaylistUi.queueStore().loadTracks().size == 2 && "Tidewater" !in texts(list(it)) }
        assertEquals(listOf("1011", "1013"), PlaylistUi.queueStore().loadTracks().map { it.id })

        // The picker stands above the tabs: Back returns to the queue, which opens it again.
        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.save_as_playlist)
        MainScreen.back(main)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.player_container) == null && MainScreen.top(main) === queue)
        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.save_as_playlist)
        val add = main.supportFragmentManager.findFragmentById(R.id.player_container) as AddToPlaylistFragment
        add.requireView().findViewById<View>(R.id.btn_new)!!.performClick()
        add.requireView().findViewById<EditText>(R.id.input_playlist_name)!!.setText("Queue mix")
        add.requireView().findViewById<View>(R.id.btn_done)!!.performClick()
        StashScreen.until { PlaylistUi.stored(server)["Queue mix"]?.size == 2 }
        assertEquals(listOf("1011", "1013"), PlaylistUi.stored(server)["Queue mix"])

        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.clear)
        until<QueueFragment>(main) { it.requireView().findViewById<View>(R.id.recycler_view)!!.visibility == View.GONE }
        assertEquals(0, PlaylistUi.queueStore().loadTracks().size)
        MainScreen.back(main)
        assertTrue(MainScreen.top(main) is StashFragment)
    }

    @Test
    fun aQueueRowsShareSharesThatTrack() {
        StashScreen.subscribe(server)
        val main = StashScreen.open()
        val queue = queueAndOpen(main, listOf("Night Train"))
        list(queue).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.menu)!!.performClick()
        tapMenu(main, R.id.share)
        assertEquals("Listen to Night Train (Harbor Lights:Feb 4, 2019 at Portland, OR) on LivePhish ${server.url}/s/101",
            PlaylistUi.sharedText(main))
    }

    /** Queues [titles] from the stashed show's page, then opens My Stash's Queue screen once it shows the last. */
    private fun queueAndOpen(main: MainActivity, titles: List<String>): QueueFragment {
        val page = StashScreen.openStashedShow(main)
        titles.forEach { StashScreen.trackMenu(main, page, it, R.id.add_to_queue) }
        StashScreen.until { PlaylistUi.queueStore().loadTracks().size == titles.size }
        main.onBackPressed()

        until<StashFragment>(main).requireView().findViewById<View>(R.id.button_queue)!!.performClick()
        return until<QueueFragment>(main) { titles.last() in texts(list(it)) }
    }

    private companion object {
        val TITLES = listOf("Silver Morning", "Tidewater", "Night Train")
    }
}
