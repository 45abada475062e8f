package app.playback.core2

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import app.audiofocus.AudioFocusHelper
import app.cache.HlsCacheManager
import app.cast.DefaultCastSessionManager
import app.playback.cast.CastMediaStatusHolder
import app.playback.core.PlayerListener
import app.preparer.CompositeMediaItemPreparer
import app.preparer.UuidPreparer
import cast.client.CastPlayer
import cast.restore.CastRestoreManager
import cast.restore.RestoreInfoProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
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
import playback.PlaybackTransferManager
import playback.cast.AudioFocusPlayer
import playback.client.PlaybackServiceConnector
import playback.util.LifecycleManager
import playback.util.NetworkStatusProvider
import player.queue.DefaultQueueManager
import player.queue.QueuePlayerTest
import shuffle.ShuffleStrategy
import java.io.File

/**
 * The app's playback controller: it binds PlaybackService, hands the queue to the service's player
 * and drives it, on a real ExoPlayer playing a generated tone.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val exo = ExoPlayer.Builder(app).build()
    private val castPlayer = CastPlayer(app) { error("no Cast device") }
    private val listener = CompositePlaybackListener(castPlayer)
    private val queue = DefaultQueueManager(ShuffleStrategy())
    private val connector = PlaybackServiceConnector(app)
    private val preparer = CompositeMediaItemPreparer(setOf(UuidPreparer))
    private val status = CastMediaStatusHolder()
    private val network = object : NetworkStatusProvider { override fun isConnected() = true }
    private val noRestore = object : RestoreInfoProvider {
        override suspend fun loadRestoreInfo(
            restoreInfo: org.json.JSONObject, lastKnownExposedItems: List<MediaItem>,
            currentRemoteItem: com.google.android.gms.cast.MediaQueueItem?,
        ) = null
    }
    private val castController = DefaultCastSessionManager(
        CastRestoreManager(app, queue, noRestore, preparer), castPlayer, network, status
    )
    private val transfer = PlaybackTransferManager(connector, castPlayer, preparer, queue, listener, status, network, castController)
    private val noCache = object : HlsCacheManager { override suspend fun clear() {} }
    private val manager = DefaultPlaybackManager(
        connector, castPlayer, queue, preparer, transfer, listener, LifecycleManager(connector, castController, noCache)
    )

    private fun bindService() {
        val service = Robolectric.buildService(PlaybackService::class.java).get()
        val player = AudioFocusPlayer(
            AudioFocusHelper(app, manager, AudioAttributes.DEFAULT, Handler(Looper.getMainLooper())), exo, queue, listener
        )
        service.playerWrapper = dagger.Lazy { player }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java), service.LocalBinder()
        )
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun tracks(n: Int): List<MediaItem> {
        val wav = QueuePlayerTest.toneWav(File(app.cacheDir, "tone.wav")).toURI().toString()
        return (1..n).map {
            MediaItem.Builder().setMediaId("t$it").setUri(wav)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("Track $it").build()).build()
        }
    }

    @After fun release() = exo.release()

    @Test
    fun playingAQueueStartsTheServiceAndTheControlsDriveItsPlayer() {
        bindService()
        val transitions = mutableListOf<String>()
        manager.addListener(object : PlayerListener {
            override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) { transitions += mediaItem.mediaId }
        })
        manager.init()
        manager.setMediaItems(tracks(3), 0, 0)
        manager.prepare()
        manager.play()
        waitFor { exo.isPlaying }

        val started = shadowOf(app).nextStartedService
        assertEquals(PlaybackService::class.java.name, started.component?.className)
        assertTrue(connector.isConnected())
        assertTrue(exo.isPlaying)
        assertTrue(manager.isPlaying)
        assertEquals(3, manager.queue.size)
        assertTrue(queue.items.all { it.mediaMetadata.extras?.getString("uuid")?.isNotEmpty() == true })

        manager.pause()
        assertFalse(exo.playWhenReady)

        manager.seekToNext()
        waitFor { exo.isPlaying && exo.currentMediaItemIndex == 1 }
        assertEquals("t2", exo.currentMediaItem?.mediaId)
        assertTrue(exo.playWhenReady)
        assertTrue("t2" in transitions)

        manager.seekTo(500)
        waitFor { exo.currentPosition >= 500 }
        assertTrue(exo.currentPosition >= 500)

        manager.setShuffleModeEnabled(true)
        assertTrue(queue.isShuffleModeEnabled)
        assertEquals("t2", queue.items.first().mediaId)

        manager.setRepeatMode(Player.REPEAT_MODE_ONE)
        assertEquals(Player.REPEAT_MODE_ONE, exo.repeatMode)

        manager.removeMediaItem(2)
        assertEquals(2, queue.items.size)
    }

    @Test
    fun commandsWaitForTheServiceThenRunInOrder() {
        bindService()
        manager.setMediaItems(tracks(2), 1, 0)
        assertFalse(connector.isConnected())
        waitFor { connector.isConnected() && exo.mediaItemCount == 2 }
        assertEquals(1, exo.currentMediaItemIndex)
        manager.seekToMediaItem(5)
        assertEquals(1, exo.currentMediaItemIndex)
    }
}
