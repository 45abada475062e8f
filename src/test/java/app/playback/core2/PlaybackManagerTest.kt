package app.playback.core2

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import app.audiofocus.AudioFocusHelper
import app.cache.HlsCacheManager
import app.cast.DefaultCastSessionManager
import app.playback.cast.CastMediaStatusHolder
import app.playback.core.PlayerListener
import app.inject.NotificationModule2
import app.playback.notification.ArtworkBitmapProvider
import app.playback.notification.NotificationActionsManager
import app.playback.notification.PlaybackAction
import app.playback.notification.PlaybackNotificationListener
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

    private val focus = AudioFocusHelper(app, manager, AudioAttributes.DEFAULT, Handler(Looper.getMainLooper()))
    private lateinit var service: PlaybackService

    private fun bindService() {
        service = Robolectric.buildService(PlaybackService::class.java).get()
        val player = AudioFocusPlayer(focus, exo, queue, listener)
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

    @Test
    fun theNotificationShowsTheCurrentTrack() {
        bindService()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val spec = object : cast.NotificationSpec {
            override val channelId = "playback"
            override val titleRes = net.bravatec.livephish.R.string.app_name
            override val actionLabelRes = net.bravatec.livephish.R.string.app_name
            override val largeIconRes = net.bravatec.livephish.R.string.app_name
            override val smallIconRes = net.bravatec.livephish.R.drawable.ic_notification
            override val colorRes = net.bravatec.livephish.R.string.app_name
            override val actionCount = 7
            override val badgeIconRes = net.bravatec.livephish.R.drawable.ic_notification
            override val contentIntent: android.app.PendingIntent = android.app.PendingIntent.getActivity(
                app, 0, android.content.Intent(), android.app.PendingIntent.FLAG_IMMUTABLE)
            override val deleteIntent: android.app.PendingIntent? = null
        }
        val artwork = object : ArtworkBitmapProvider {
            override fun getBitmap(artworkUri: android.net.Uri): android.graphics.Bitmap? = null
            override fun loadArtwork(artworkUri: android.net.Uri, callback: (android.net.Uri, android.graphics.Bitmap?) -> Unit) {}
        }
        val actions = object : NotificationActionsManager {
            override val actions = PlaybackAction.values().toList()
            override fun performAction(action: PlaybackAction) {}
        }
        NotificationModule2.provideNotificationManager(
            app, spec,
            PlaybackNotificationListener(
                java.lang.ref.WeakReference(service), androidx.core.app.NotificationManagerCompat.from(app), focus),
            NotificationModule2.provideMediaDescriptionAdapter(spec, artwork),
            NotificationModule2.provideNotificationBuilder(app, castController, actions),
            transfer,
        )
        manager.init()
        manager.setMediaItems(tracks(2), 0, 0)
        manager.prepare()
        manager.play()
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        waitFor { exo.isPlaying && notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Track 1", shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("playback", shown.channelId)
    }
}
