package player

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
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
import net.bravatec.livephish.R
import net.bravatec.player_widget.PlaybackWidgetProvider
import net.bravatec.playback2.session.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J26: the home-screen widget, placed and updated through its provider (which the app's
 * component injects), shows the idle layout; once the playback lifecycle runs and a track
 * plays, it shows that track's title. (The service's player is handed over as in home.handPlaybackServiceAPlayer.)
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackWidgetTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val playback = (app.generatedComponent() as SingletonC).playback
    private val exo = ExoPlayer.Builder(app).build()
    private val widgets = AppWidgetManager.getInstance(app)
    private val provider = ComponentName(app, PlaybackWidgetProvider::class.java)

    @After fun release() = exo.release()

    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun title(): CharSequence? =
        shadowOf(widgets).getViewFor(WIDGET_ID)?.findViewById<TextView>(R.id.title)?.text

    @Test
    fun theWidgetShowsThePlayingTrack() {
        (app.generatedComponent() as SingletonC).userPreferences.get().lastUserId = "listener"
        shadowOf(widgets).addBoundWidget(WIDGET_ID, AppWidgetProviderInfo().apply { provider = this@PlaybackWidgetTest.provider })
        // The home screen asks the placed widget's provider for an update.
        PlaybackWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(widgets).getViewFor(WIDGET_ID)?.findViewById(R.id.logo))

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
                .setUri(it.asJsonObject.get("audioUrl").asString)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(it.asJsonObject.get("title").asString).build())
                .build()
        }

        playback.playbackLifecycleManager.get().start()
        val control = playback.playerControl.get()
        control.setMediaItems(tracks, 0, 0)
        control.prepare()
        control.play()
        waitFor { exo.isPlaying && title()?.toString() == tracks[0].mediaMetadata.title.toString() }
        assertEquals(tracks[0].mediaMetadata.title.toString(), title()?.toString())
        playback.playbackLifecycleManager.get().stop()
    }

    private companion object {
        const val WIDGET_ID = 7
    }
}
