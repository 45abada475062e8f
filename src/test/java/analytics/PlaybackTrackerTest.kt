package analytics

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.component.SingletonC
import backend.BackendTest
import home.handPlaybackServiceAPlayer
import home.launchToMain
import home.layOut
import home.online
import home.rowShowing
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.home.HomeFragment
import net.bravatec.livephish.ui.home.topSongs.TopSongsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.MainScreen
import start.MainScreen.top

/**
 * J37 (playback tracker), from the launcher: a top song tapped on the Home tab plays; the tracker
 * stores the plays (playback rows with their played ranges) and its uploader sends the finished
 * ones to the server, then drops them. The upload runs every 15 minutes on Rx's computation
 * scheduler, which the test drives. MainActivity starts the playback lifecycle manager, which
 * attaches the tracker to the player (the test's own start is a no-op once it runs).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTrackerTest : BackendTest() {
    private val clock = TestScheduler()
    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val singleton get() = app.generatedComponent() as SingletonC

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** Runs the main looper with its clock moving (the player needs time to pass) until [done]. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun list(view: View): RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!.also {
        settle { (it.adapter?.itemCount ?: 0) > 0 }
        layOut(it)
    }

    @Test
    fun playedTracksAreStoredAndUploaded() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        online(true)
        val exo = handPlaybackServiceAPlayer()
        try {
            val main = launchToMain()
            MainScreen.settle(main)
            singleton.playback.playbackLifecycleManager.get().start()
            rowShowing(list((top(main) as HomeFragment).requireView()), "Top songs")
                .findViewById<View>(R.id.button_header_view_all)!!.performClick()
            MainScreen.settle(main)
            val songs = list((top(main) as TopSongsFragment).requireView())
            songs.getChildAt(0).performClick()

            // Each track plays a second; the first ends when the second starts.
            settle { exo.currentMediaItemIndex >= 2 }
            val dao = singleton.analytics.playbackDatabase.get().playbackDao()
            fun stored() = dao.getAll().subscribeOn(Schedulers.io()).blockingGet()
            settle { stored().count { it.endedAt != null } >= 1 }

            clock.advanceTimeBy(15, TimeUnit.MINUTES)
            settle { server.trackedPlaybacks.isNotEmpty() }
            val sent = server.trackedPlaybacks.first()
            val played = singleton.playback.defaultQueueManager.get().items.map { it.mediaId }
            assertTrue(sent.toString(), sent.get("trackId").asString in played)
            assertEquals(singleton.userPreferences.get().userId, sent.get("userId").asString)
            assertEquals("LivePhish", sent.get("tenant").asString)
            // What was sent left the tracker's database.
            val sentTrack = sent.get("trackId").asString
            settle { stored().none { it.endedAt != null && it.trackId == sentTrack } }
            assertTrue(stored().none { it.endedAt != null && it.trackId == sentTrack })
        } finally {
            exo.release()
        }
    }
}
