/*
 * Drives the app's playback manager, taken from its singleton component, against a playback
 * service object whose player exposes its state and the seeks it reports. Tracks come from the
 * server's JSON for release 101 and are fetched off the main thread with await. The service and
 * player work asynchronously, so each step polls with waitFor, which advances the main looper
 * between checks. The second test shows that commands issued before the service connects are held
 * and then applied once it is created.
 */
package app.playback.core2

import android.os.Looper
import app.di.component.SingletonC
import app.playback.core.PlayerListener
import backend.BackendTest
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.RealPlaybackService

/**
 * The app's playback controller (its component's DefaultPlaybackManager): it binds the real
 * PlaybackService, hands the queue to the service's player and drives it, on the stand-in
 * server's tones. The service's notification: player.PlaybackServiceTest.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackManagerTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    /**
     * manager, queue and connector are getters, so each access reads the component's provider
     * again instead of holding one instance.
     */
    private val manager get() = playback.defaultPlaybackManager.get()
    private val queue get() = playback.defaultQueueManager.get()
    private val connector get() = playback.playbackServiceConnector.get()
    private val running = RealPlaybackService()
    private val exo get() = running.exo

    @After fun closeSession() = running.close()

    /**
     * Polls up to 200 times; each round advances the main looper's clock by 20 ms and sleeps 10
     * ms. On timeout it returns without failing, so the assertions that follow report the failure.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Release 101's tracks, with their media links. */
    private fun tracks(): List<MediaItem> {
        val json = await { URL("${server.url}/api/v1/releases/101").readText() }
        // Each entry of the tracks array becomes a MediaItem: id becomes the media id, audioUrl
        // the URI, and title the metadata title.
        return JsonParser.parseString(json).asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject }.map {
            MediaItem.Builder().setMediaId(it.get("id").asString).setUri(it.get("audioUrl").asString)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(it.get("title").asString).build()).build()
        }
    }

    @Test
    fun playingAQueueStartsTheServiceAndTheControlsDriveItsPlayer() {
        running.start()
        val tracks = tracks()
        val transitions = mutableListOf<String>()
        manager.addListener(object : PlayerListener {
            override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) { transitions += mediaItem.mediaId }
        })
        // init comes first. setMediaItems(tracks, 0, 0) then starts at index 0 and position 0,
        // followed by prepare and play.
        manager.init()
        manager.setMediaItems(tracks, 0, 0)
        manager.prepare()
        manager.play()
        waitFor { exo.isPlaying }

        // Drains every service start the application recorded, so if the playback service is
        // missing the failure message lists all of them.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PlaybackService::class.java.name in started)
        assertTrue(connector.isConnected())
        assertTrue(exo.isPlaying)
        assertTrue(manager.isPlaying)
        assertEquals(3, manager.queue.size)
        // Every queued item must carry a non-empty uuid extra. The parsed tracks were built with
        // no extras, so the queue must have added it.
        assertTrue(queue.items.all { it.mediaMetadata.extras?.getString("uuid")?.isNotEmpty() == true })

        manager.pause()
        assertFalse(exo.playWhenReady)

        // The tones play on at once: a skip and a seek are read from the seeks the player reports.
        manager.seekToMediaItem(0)
        // The seek to item 0 is awaited and then cleared, so the next recorded seek is the one
        // seekToNext produced, at index 1.
        waitFor { running.seeks.isNotEmpty() }
        running.seeks.clear()
        manager.seekToNext()
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(1, running.seeks.first().first)
        // The skip is expected to turn playWhenReady back on, although pause had turned it off.
        assertTrue(exo.playWhenReady)
        waitFor { tracks[1].mediaId in transitions }
        assertTrue(tracks[1].mediaId in transitions)

        manager.pause()
        running.seeks.clear()
        // Seeks are recorded as (item index, position) pairs. After the skip to item 1, seeking to
        // 500 ms stays on item 1, giving 1 to 500.
        manager.seekTo(500)
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(1 to 500L, running.seeks.first())

        manager.setShuffleModeEnabled(true)
        assertTrue(queue.isShuffleModeEnabled)
        // With shuffle on, the queue's first item is the one now playing, track 1.
        assertEquals(tracks[1].mediaId, queue.items.first().mediaId)

        manager.setRepeatMode(Player.REPEAT_MODE_ONE)
        assertEquals(Player.REPEAT_MODE_ONE, exo.repeatMode)

        // Removing index 2 leaves two of the three items.
        manager.removeMediaItem(2)
        assertEquals(2, queue.items.size)
    }

    @Test
    fun commandsWaitForTheServiceThenRunInOrder() {
        val tracks = tracks().take(2)
        running.bind()
        // Start index 1 is requested while the service is only bound and not yet connected. After
        // create, the player receives both items and sits at index 1.
        manager.setMediaItems(tracks, 1, 0)
        assertFalse(connector.isConnected())
        running.create()
        waitFor { connector.isConnected() && exo.mediaItemCount == 2 }
        assertEquals(1, exo.currentMediaItemIndex)
        // Index 5 is past the two items, so the player stays at index 1.
        manager.seekToMediaItem(5)
        assertEquals(1, exo.currentMediaItemIndex)
    }
}
