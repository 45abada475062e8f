package analytics

import app.di.component.SingletonC
import backend.BackendTest
import home.launchToMain
import home.online
import home.openTopSongs
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import net.bravatec.livephish.LivePhishApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.MainScreen

/**
 * Playback tracker, from the launcher: a top song tapped on the Home tab plays; the tracker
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

    @Test
    fun playedTracksAreStoredAndUploaded() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        online(true)
        val running = player.RealPlaybackService()
        try {
            running.start()
            val main = launchToMain()
            MainScreen.settle(main)
            singleton.playback.playbackLifecycleManager.get().start()
            // "Ember" (release 106) and the song after it are the listener's own (PlaybackServiceTest):
            // Ember's play ends when the player moves on to the next.
            openTopSongs(main, moreThan = 20).getChildAt(19).performClick()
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
            running.close()
        }
    }
}
