package player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.di.component.SingletonC
import app.inject.AudioFocusModule
import app.inject.PlayerModule
import backend.BackendTest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.gson.JsonParser
import java.net.URL
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The playback lifecycle manager that AppLifecycleService starts and stops, as the app's component
 * builds it: once started, the widget's buttons drive the player; stop (logout) stops and empties it.
 * The service's player is handed over as in home.handPlaybackServiceAPlayer (the service component cannot build
 * it yet).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackLifecycleTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    // The stand-in's tones play as fast as the player writes them (Robolectric's audio track takes
    // each write at once), faster than the paused clock: on repeat, the queue never ends between two checks.
    private val exo = ExoPlayer.Builder(app).build().apply { repeatMode = Player.REPEAT_MODE_ALL }

    @After fun release() = exo.release()

    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun widgetButtonsDriveThePlayerUntilAllPlaybackStops() {
        val service = Robolectric.buildService(PlaybackService::class.java).get()
        val player = PlayerModule.provideQueueingPlayer(
            AudioFocusModule.provideAudioFocusHelper(app, playback.defaultPlaybackManager.get(), AudioAttributes.DEFAULT),
            exo, playback.defaultQueueManager.get(), playback.compositePlaybackListener.get())
        service.playerWrapper = dagger.Lazy { player }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.LocalBinder())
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
        // and is read from the seek the player reports (it plays on at once).
        control.seekToMediaItem(0)
        waitFor { exo.currentMediaItemIndex == 0 }
        val seeks = mutableListOf<String?>()
        exo.addListener(object : Player.Listener {
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) seeks += item?.mediaId
            }
        })
        app.sendBroadcast(Intent("net.bravatec.player_widget.next"))
        waitFor { seeks.isNotEmpty() }
        assertEquals(listOf(tracks[1].mediaId), seeks)

        lifecycle.stop()
        waitFor { playback.defaultQueueManager.get().items.isEmpty() }
        assertTrue(playback.defaultQueueManager.get().items.isEmpty())
        assertFalse(exo.isPlaying)
    }
}
