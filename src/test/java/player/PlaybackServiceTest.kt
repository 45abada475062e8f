package player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import app.di.component.ServiceC
import app.di.component.SingletonC
import app.playback.media.setContainerId
import backend.BackendTest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.gson.JsonParser
import java.net.URL
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.playback2.session.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * J24: PlaybackService, created and injected through its own component (ServiceC), plays a queue:
 * the app's playback controller binds it, each queued track's stream link is resolved through the
 * stand-in server's legacy `player` method, the service's ExoPlayer plays the server's WAV and
 * audio focus is requested. (Shuffle, repeat and the notification are not checked here yet.)
 * Driven through the playback controller: the mini and full players (J25) are the players part's.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val singleton = app.generatedComponent() as SingletonC
    private lateinit var service: ServiceController<PlaybackService>


    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The release's tracks as the catalogue queues them: an id and a container, no stream link yet. */
    private fun queuedTracks(releaseId: String): List<MediaItem> {
        val json = await { URL("${server.url}/api/v1/releases/$releaseId").readText() }
        return JsonParser.parseString(json).asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject }.map {
            MediaItem.Builder().setMediaId(it.get("id").asString).setMediaMetadata(
                MediaMetadata.Builder().setTitle(it.get("title").asString).build().setContainerId(releaseId)).build()
        }
    }

    /** Signs in, starts the real service and lets the app's controller bind it. */
    private fun startService(): ExoPlayer {
        // The service's binder is registered before it is created: creating its graph already
        // makes the app's controller bind it.
        service = Robolectric.buildService(PlaybackService::class.java)
        val binder = service.get().onBind(Intent(PlaybackService.ACTION_BIND_PLAYER))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
        service.create()
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        await { singleton.offline.accessibleContainersCache.get().awaitAccessibleContainers() }
        return (service.get().generatedComponent() as ServiceC).exoPlayer.get()
    }

    @Test
    fun aQueuedReleasePlaysThroughTheServiceOnTheServersStreamLink() {
        val exo = startService()
        val tracks = queuedTracks("101")
        val control = singleton.playback.playerControl.get()
        control.init()
        control.setMediaItems(tracks, 0, 0)
        control.prepare()
        control.play()
        waitFor { exo.isPlaying }

        assertEquals(Player.STATE_READY, exo.playbackState)
        assertTrue(exo.isPlaying)
        assertEquals("${server.url}/media/tracks/${tracks[0].mediaId}.wav", exo.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(server.requests.any { it.startsWith("GET /secureApi.aspx?method=player") })

        assertNotNull(shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).lastAudioFocusRequest)
    }
}
