package player

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendTest
import home.openTopSongs
import home.launchToMain
import home.online
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import net.bravatec.player_widget.PlaybackWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher: a placed home-screen widget shows the idle layout; once a tapped top
 * song plays through the real PlaybackService, the widget shows its title, and the widget's next
 * and previous buttons drive the service's player (its pause: PlaybackLifecycleTest).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackWidgetTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val widgets = AppWidgetManager.getInstance(app)
    private val provider = ComponentName(app, PlaybackWidgetProvider::class.java)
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

    private fun widget(): View? = shadowOf(widgets).getViewFor(WIDGET_ID)
    private fun title(): String? = widget()?.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun theWidgetShowsThePlayingSongAndItsButtonsDriveThePlayer() {
        shadowOf(widgets).addBoundWidget(WIDGET_ID, AppWidgetProviderInfo().apply { provider = this@PlaybackWidgetTest.provider })
        // The home screen asks the placed widget's provider for an update.
        PlaybackWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(widget()?.findViewById(R.id.logo))

        running.start()
        val exo = running.exo
        // MainActivity starts the playback lifecycle (the widget's updater) as it opens.
        val main = launchToMain()
        val songs = openTopSongs(main, moreThan = 20)
        // "Ember" (release 106) and the song after it are the listener's own (PlaybackServiceTest).
        songs.getChildAt(19).performClick()

        waitFor { exo.isPlaying && title() == "Ember" }
        assertEquals("Ember", title())
        widget()!!.findViewById<View>(R.id.next_button)!!.performClick()
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(20, running.seeks.first().first)
        // Previous reaches the player: a seek to the start of a track (PlaybackOutcomesTest: the one before).
        running.seeks.clear()
        widget()!!.findViewById<View>(R.id.previous_button)!!.performClick()
        waitFor { running.seeks.isNotEmpty() }
        assertEquals(0L, running.seeks.first().second)
    }

    private companion object {
        const val WIDGET_ID = 7
    }
}
