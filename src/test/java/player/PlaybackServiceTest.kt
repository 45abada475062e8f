package player

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.TextView
import app.di.component.SingletonC
import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaController
import backend.BackendTest
import com.google.android.exoplayer2.Player
import home.openTopSongs
import home.launchToMain
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher: a tapped top song plays through the real PlaybackService (its own
 * component, ServiceC, builds the player, the stream-link media source, the session and the
 * notification) on the stand-in server's WAV; the notification shows the track and its pause,
 * next and previous actions drive the player; a seek, shuffle and repeat sent by a controller of
 * the service's media session reach the player.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val running = RealPlaybackService()

    @After
    fun closeSession() = running.close()

    @Before
    fun connected() = online(true)

    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun notification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()

    private fun sendAction(name: String) {
        val action = notification()!!.actions.first { shadowOf(it.actionIntent).savedIntent.action!!.endsWith(name) }
        action.actionIntent.send()
    }

    @Test
    fun aTappedSongPlaysThroughTheServiceWhoseNotificationAndSessionDriveIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = running.start()
        val exo = running.exo
        val main = launchToMain()
        val songs = openTopSongs(main)
        // "Ember" of release 106, which the listener owns, as is the song after it (the tracks are
        // two-second tones: the player starts once the next one buffers too).
        val index = 19
        val row = songs.getChildAt(index)
        assertEquals("Ember", row.findViewById<TextView>(R.id.text_title)!!.text.toString())
        row.performClick()

        // It plays the server's bytes, resolved through the legacy `player` method, with audio focus.
        waitFor { exo.isPlaying }
        assertEquals(index, exo.currentMediaItemIndex)
        assertTrue(exo.isPlaying)
        assertEquals(Player.STATE_READY, exo.playbackState)
        assertEquals("${server.url}/media/tracks/1061.wav", exo.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(server.requests.any { it.startsWith("GET /secureApi.aspx?method=player") })
        assertTrue(server.requests.contains("GET /media/tracks/1061.wav"))
        assertNotNull(shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).lastAudioFocusRequest)
        // Controllers of the legacy session (the cast dialog, a car) may pause an audio track: only videos are limited.
        val legacy = MediaControllerCompat(app, service.librarySession.get().sessionCompatToken)
        waitFor { (legacy.playbackState?.actions ?: 0L) and PlaybackStateCompat.ACTION_PAUSE != 0L }
        assertTrue(legacy.playbackState!!.actions and PlaybackStateCompat.ACTION_PAUSE != 0L)

        // The notification shows the track; its pause, next and previous actions reach the player.
        waitFor { notification()?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Ember" }
        assertEquals("Ember", notification()!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        sendAction("ACTION_PAUSE")
        waitFor { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)
        sendAction("ACTION_NEXT")
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(index + 1, running.seeks.first().first)
        // Previous reaches the player: a seek to the start of a track (PlaybackOutcomesTest: the one before).
        running.seeks.clear()
        sendAction("ACTION_PREVIOUS")
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(0L, running.seeks.first().second)

        // A seek, shuffle and repeat from a controller of the service's media session (as a car or watch).
        val controller = MediaController.Builder(app).setSessionToken(service.librarySession.get().token)
            .setControllerCallback({ it.run() }, object : MediaController.ControllerCallback() {}).build()
        waitFor { controller.isConnected }
        running.seeks.clear()
        running.offMain { controller.seekTo(1500).get() }
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(1500L, running.seeks.first().second)
        val control = (app.generatedComponent() as SingletonC).playback.playerControl.get()
        controller.setShuffleMode(SessionPlayer.SHUFFLE_MODE_ALL)
        waitFor { control.isShuffleModeEnabled }
        assertTrue(control.isShuffleModeEnabled)
        controller.setRepeatMode(SessionPlayer.REPEAT_MODE_ONE)
        waitFor { exo.repeatMode == Player.REPEAT_MODE_ONE }
        assertEquals(Player.REPEAT_MODE_ONE, exo.repeatMode)
        controller.close()
    }

    @Test
    fun playingGoesOnWhenFocusComesBackAfterADuckAndACall() {
        running.start()
        val exo = running.exo
        openTopSongs(launchToMain()).getChildAt(19).performClick()
        waitFor { exo.isPlaying }
        // A navigation prompt ducks the song, a call then takes focus for a while and gives it back.
        val focus = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        waitFor { !exo.playWhenReady }
        assertFalse(exo.playWhenReady)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        waitFor { exo.playWhenReady }
        assertTrue(exo.playWhenReady)
    }
}
