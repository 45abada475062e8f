package playlists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Track
import app.di.component.SingletonC
import app.util2.SupportState
import backend.BackendTest
import com.github.terrakok.cicerone.androidx.FragmentScreen
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.stash.StashFragment
import net.bravatec.livephish.ui.stash.queue.QueueFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playlists.PlaylistUi.list
import playlists.PlaylistUi.open
import playlists.PlaylistUi.tapMenu
import playlists.PlaylistUi.texts
import playlists.PlaylistUi.until
import stash.StashScreen

/**
 * J21 (queue) from the launcher: the queue shows the tracks queued, one is removed in edit mode
 * and saved, then the queue is cleared. Tracks reach the queue from the release page's track menu
 * (pending/), so the test queues them in the app's queue store; the My Stash queue button goes
 * through the stash part's router, not yet in the build, so the screen opens on the tab's router.
 */
@RunWith(RobolectricTestRunner::class)
class QueueTest : BackendTest() {

    private fun queueStore() = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC)
        .offline.trackQueueStore.get()

    private fun track(id: String, title: String) = Track(id, "101", title, title, "The Copper Canyon Band", "1", null, null,
        null, null, "The Lantern Room", "Portland", "OR", "Harvest Moon", null, null, 300, 1, false, false, true, SupportState.Unknown)

    @Test
    fun theQueueIsShownEditedAndCleared() {
        val main = StashScreen.open()
        until<StashFragment>(main)
        listOf(track("1011", "Silver Morning"), track("1012", "Tidewater"), track("1013", "Night Train"))
            .forEach { queueStore().insertTrack(it, "101") }

        open(main, FragmentScreen { QueueFragment.newInstance() })
        val queue = until<QueueFragment>(main) { "Night Train" in texts(list(it)) }
        assertEquals(listOf("Silver Morning", "Tidewater", "Night Train"), texts(list(queue)).filter { it in TITLES })

        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.edit)
        val rows = list(queue).also { texts(it) }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete_button)!!.performClick()
        queue.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
        until<QueueFragment>(main) { queueStore().loadTracks().size == 2 && "Tidewater" !in texts(list(it)) }
        assertEquals(listOf("1011", "1013"), queueStore().loadTracks().map { it.id })

        queue.requireView().findViewById<View>(R.id.btn_menu)!!.performClick()
        tapMenu(main, R.id.clear)
        until<QueueFragment>(main) { it.requireView().findViewById<View>(R.id.recycler_view)!!.visibility == View.GONE }
        assertEquals(0, queueStore().loadTracks().size)
    }

    private companion object {
        val TITLES = setOf("Silver Morning", "Tidewater", "Night Train")
    }
}
