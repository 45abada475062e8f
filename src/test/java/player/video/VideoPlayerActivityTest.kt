package player.video

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.sort.ConfirmationDialog
import backend.BackendTest
import com.github.vkay94.timebar.YouTubeTimeBar
import com.google.android.exoplayer2.Player
import home.launchToMain
import home.layOut
import home.online
import home.rowShowing
import home.tapTab
import account.settle
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.watch.root.WatchFragment
import net.bravatec.video.PlayerFragment
import net.bravatec.video.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import start.MainScreen
import start.MainScreen.top

/**
 * From the launcher: a video tapped on the Watch tab opens the video player, whose view model
 * gets the video's stream link from the server and has the app's player (the real PlaybackService's,
 * which the activity's start stops first) load and play the server's stream; its chapter tracking
 * sends the first chapter's start as an SVOD report, and its own controls' picture-in-picture
 * button enters picture-in-picture (PipController).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val running = player.RealPlaybackService()
    private val exo get() = running.exo
    private lateinit var opened: ActivityController<VideoPlayerActivity>

    @Before
    fun connected() = online(true)

    @After
    fun closeSession() = running.close()

    /** Taps the Watch tab's recently added video showing [text] and opens the activity it starts. */
    private fun openVideoFromWatchTab(text: String): VideoPlayerActivity {
        running.start()
        val main = launchToMain()
        main.tapTab(R.id.nav_watch)
        val list = (top(main) as WatchFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        rowShowing(list, text).performClick()
        MainScreen.settle(main, 300)
        val started = shadowOf(main).nextStartedActivity!!
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        opened = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup()
        return opened.get()
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(400) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun aVideoTappedOnTheWatchTabPlaysItsStreamFromTheServerAndReportsItsChapter() {
        // 106 is in the user's stash: the server gives its stream link.
        val video = openVideoFromWatchTab("Jul 19, 2020")
        val fragment = video.supportFragmentManager.findFragmentById(R.id.player_fragment_container) as PlayerFragment
        assertEquals("106", fragment.videoConfig?.containerId)
        val stream = "${server.url}/media/videos/106.wav"
        waitFor { exo.playbackState == Player.STATE_ENDED }
        // The player played the server's stream to its end (the tone plays faster than the paused
        // clock, as RealPlaybackService.seeks says): its bytes were loaded and played.
        assertEquals(stream, exo.currentMediaItem?.localConfiguration?.uri.toString())
        assertEquals("The Copper Canyon Band", exo.mediaMetadata.artist.toString())
        assertTrue(server.requests.contains("GET /media/videos/106.wav"))
        assertEquals(Player.STATE_ENDED, exo.playbackState)
        // The chapter tracking reports the first chapter's start; the SVOD report reaches the server.
        waitFor { server.svodReports.isNotEmpty() }
        val report = server.svodReports.single()
        assertEquals("106", report.get("showId").asString)
        assertEquals("Set 1", report.get("chapterName").asString)
    }

    @Test
    fun theTimeBarShowsThePlayedPartThePositionAndTheTimeLeft() {
        val video = openVideoFromWatchTab("Jul 19, 2020")
        waitFor { exo.playbackState == Player.STATE_ENDED }
        // Paused a third into the video, as long as its release's three 2 s tracks.
        exo.pause(); exo.seekTo(2000)
        val timeLeft = video.findViewById<TextView>(R.id.time_left)!!
        waitFor { exo.playbackState == Player.STATE_READY && timeLeft.text.toString() == "-0:04" }
        val bar = video.findViewById<YouTubeTimeBar>(R.id.exo_progress)!!
        assertEquals(6000L to 2000L, bar.getDuration() to bar.position)
        assertEquals("0:02" to "-0:04", video.findViewById<TextView>(R.id.position_text_view)!!.text.toString() to timeLeft.text.toString())
    }

    @Test
    fun thePlayersPictureInPictureButtonEntersPictureInPicture() {
        val video = openVideoFromWatchTab("Jul 19, 2020")
        waitFor { exo.isPlaying }
        val button = video.findViewById<ImageView>(R.id.button_enter_pip)!!
        assertTrue(button.isEnabled)
        assertFalse(video.isInPictureInPictureMode)
        button.performClick()
        assertTrue(video.isInPictureInPictureMode)
    }

    @Test
    fun aVideoTheUserMayNotWatchGetsAnEmptyLinkAndShowsTheError() {
        // 109 is neither in the stash nor free to an unsubscribed user: the link is empty.
        val video = openVideoFromWatchTab("Oct 1, 2019")
        waitFor { video.supportFragmentManager.findFragmentByTag("VideoPlayerError") != null }
        val dialog = video.supportFragmentManager.findFragmentByTag("VideoPlayerError") as ConfirmationDialog
        assertEquals(app.getString(R.string.communication_breakdown_compound), dialog.requireArguments().getString("KEY_SUBTITLE"))
        assertTrue(exo.currentMediaItem == null)
    }

    @Test
    fun theOrientationLockStopsReadingTheSensorOnceThePlayerCloses() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val video = openVideoFromWatchTab("Jul 19, 2020")
        // The lock watches the sensor until the device turns back; the user leaves before it does.
        video.findViewById<View>(R.id.button_toggle_orientation)!!.performClick()
        assertEquals(1, sensors.listeners.size)
        opened.pause().stop().destroy()
        assertEquals(0, sensors.listeners.size)
    }
}
