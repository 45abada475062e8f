package playlists

import android.view.View
import backend.BackendTest
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.stash.queue.QueueFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playlists.PlaylistUi.list
import playlists.PlaylistUi.queue
import playlists.PlaylistUi.tapMenu
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import start.MainScreen
import stash.StashScreen

/**
 * J21 (queue) from the launcher: My Stash's queue button shows the tracks queued, one is removed
 * in edit mode and saved, then the queue is cleared. Tracks reach the queue from the release page's
 * track menu (pending/), so the test queues them in the app's queue store.
 */
@RunWith(RobolectricTestRunner::class)
class QueueTest : BackendTest() {

    @Test
    fun theQueueIsShownEditedAndCleared() {
        val main = StashScreen.open()
        until<StashFragment>(main)
        queue("1011" to "Silver Morning", "1012" to "Tidewater", "1013" to "Night Train")

        MainScreen.top(main).requireView().findViewById<View>(R.id.button_queue)!!.performClick()
        val queue = until<QueueFragment>(main) { "Night Train" in texts(list(it)) }
        assertEquals(listOf("Silver Morning", "Tidewater", "Night Train"), texts(list(queue)).filter { it in TITLES })

        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.edit)
        val rows = list(queue).also { texts(it) }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete_button)!!.performClick()
        queue.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
        until<QueueFragment>(main) { PlaylistUi.queueStore().loadTracks().size == 2 && "Tidewater" !in texts(list(it)) }
        assertEquals(listOf("1011", "1013"), PlaylistUi.queueStore().loadTracks().map { it.id })

        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.clear)
        until<QueueFragment>(main) { it.requireView().findViewById<View>(R.id.recycler_view)!!.visibility == View.GONE }
        assertEquals(0, PlaylistUi.queueStore().loadTracks().size)
    }

    private companion object {
        val TITLES = setOf("Silver Morning", "Tidewater", "Night Train")
    }
}
