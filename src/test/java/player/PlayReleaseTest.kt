package player

import android.content.ComponentName
import android.os.Looper
import app.di.component.SingletonC
import app.inject.AudioFocusModule
import app.inject.PlayerModule
import backend.BackendTest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.gson.JsonParser
import java.net.URL
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J24: the app's playback manager, as its component builds it, plays a release's tracks from the
 * stand-in server through PlaybackService. The service's own player is handed over here because
 * the service component cannot build it yet (README, playback).
 */
@RunWith(RobolectricTestRunner::class)
class PlayReleaseTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val exo = ExoPlayer.Builder(app).build()

    @After fun release() = exo.release()

    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun releaseTracks(id: String): List<MediaItem> {
        val json = await { URL("${server.url}/api/v1/releases/$id").readText() }
        return JsonParser.parseString(json).asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject }.map {
            MediaItem.Builder().setMediaId(it.get("id").asString).setUri(it.get("audioUrl").asString)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(it.get("title").asString).build()).build()
        }
    }

    @Test
    fun playingAReleaseStartsItsFirstTrackAndNextAndShuffleDriveThePlayer() {
        val manager = playback.defaultPlaybackManager.get()
        val queue = playback.defaultQueueManager.get()
        val service = Robolectric.buildService(PlaybackService::class.java).get()
        val player = PlayerModule.provideQueueingPlayer(
            AudioFocusModule.provideAudioFocusHelper(app, manager, AudioAttributes.DEFAULT),
            exo, queue, playback.compositePlaybackListener.get())
        service.playerWrapper = dagger.Lazy { player }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.LocalBinder())
        val tracks = releaseTracks("101")
        assertTrue(tracks.size >= 3)

        val control = playback.playerControl.get()
        control.init()
        control.setMediaItems(tracks, 0, 0)
        control.prepare()
        control.play()
        waitFor { exo.isPlaying }

        assertTrue(control.isPlaying)
        assertEquals(tracks[0].mediaId, control.currentMediaItem.mediaId)
        assertEquals(tracks.size, control.queue.size)

        control.seekToNext()
        waitFor { exo.isPlaying && exo.currentMediaItemIndex == 1 }
        assertEquals(tracks[1].mediaId, exo.currentMediaItem?.mediaId)

        control.setShuffleModeEnabled(true)
        assertTrue(control.isShuffleModeEnabled)
        assertEquals(tracks[1].mediaId, queue.items.first().mediaId)
        assertEquals(tracks.map { it.mediaId }.toSet(), queue.items.map { it.mediaId }.toSet())
    }
}
