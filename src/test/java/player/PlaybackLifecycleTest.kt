package player

import android.content.Intent
import android.os.Looper
import app.di.component.SingletonC
import backend.BackendTest
import com.google.android.exoplayer2.MediaItem
import com.google.gson.JsonParser
import java.net.URL
import net.bravatec.livephish.LivePhishApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The playback lifecycle manager that AppLifecycleService starts and stops, as the app's component
 * builds it: once started, the widget's buttons drive the real PlaybackService's player; stop
 * (logout) stops and empties it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackLifecycleTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val running = RealPlaybackService()

    @After fun closeSession() = running.close()

    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun widgetButtonsDriveThePlayerUntilAllPlaybackStops() {
        running.start()
        val exo = running.exo
        val json = await { URL("${server.url}/api/v1/releases/101").readText() }
        val tracks = JsonParser.parseString(json).asJsonObject.getAsJsonArray("tracks").map {
            MediaItem.Builder().setMediaId(it.asJsonObject.get("id").asString)
                .setUri(it.asJsonObject.get("audioUrl").asString).build()
        }

        val lifecycle = playback.playbackLifecycleManager.get()
        lifecycle.start()
        val control = playback.playerControl.get()
        control.setMediaItems(tracks, 0, 0)
        control.prepare()
        control.play()
        waitFor { exo.isPlaying }
        assertTrue(exo.isPlaying)

        app.sendBroadcast(Intent("net.bravatec.player_widget.pause"))
        waitFor { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)

        // It may have moved on by itself before the pause: the skip starts from the first track,
        // and is read from the seek the player reports (RealPlaybackService.seeks).
        control.seekToMediaItem(0)
        waitFor { running.seeks.isNotEmpty() }
        running.seeks.clear()
        app.sendBroadcast(Intent("net.bravatec.player_widget.next"))
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(1, running.seeks.first().first)

        lifecycle.stop()
        waitFor { playback.defaultQueueManager.get().items.isEmpty() }
        assertTrue(playback.defaultQueueManager.get().items.isEmpty())
        assertFalse(exo.isPlaying)
    }
}
