package analytics

import backend.BackendTest
import com.amplitude.api.Amplitude
import com.google.gson.JsonParser
import home.launchToMain
import home.online
import home.openTopSongs
import home.shownTexts
import app.di.component.SingletonC
import app.ui.sort.ConfirmationDialog
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Concurrent-stream control, from the launcher: a top song tapped on the Home tab plays
 * through the concurrency gate, which opens this device's stream session on the server; when the
 * same listener starts a stream on another device, playback here pauses and the warning shows;
 * the halted track is reported to the analytics facade (its playback event).
 */
@RunWith(RobolectricTestRunner::class)
class StreamControlFromLauncherTest : BackendTest() {

    /** Runs the main looper with its clock moving (the player needs time to pass) until [done]. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Another device of the same listener signs in and opens a playback session. */
    private fun streamElsewhere() {
        val http = OkHttpClient()
        val token = http.newCall(Request.Builder().url("${server.url}/connect/token").post(
            FormBody.Builder().add("grant_type", "password").add("client_id", "other-device")
                .add("username", "listener@example.com").add("password", "tapes4ever").build()
        ).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("access_token").asString }
        http.newCall(Request.Builder().url("${server.url}/sessions").header("Authorization", "Bearer $token")
            .post("""{"userId":"other","userGuid":"other","platform":"Android"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun aStreamStartedElsewherePausesThisOneWithTheWarning() {
        online(true)
        val running = player.RealPlaybackService()
        try {
            running.start()
            val exo = running.exo
            val main = launchToMain()
            // "Ember" (release 106), the listener's own (PlaybackServiceTest).
            openTopSongs(main, moreThan = 20).getChildAt(19).performClick()
            settle { exo.isPlaying }
            assertTrue(exo.isPlaying)
            // The gate opened this device's session on the server.
            val preference = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC)
                .analytics.concurrentPlaybackPreference.get()
            settle { preference.getPlaybackToken() != null }

            Amplitude.getInstance().loggedEvents.clear()
            streamElsewhere()
            fun warning() = main.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().firstOrNull()
            settle { !exo.playWhenReady && warning()?.dialog != null }
            assertFalse(exo.playWhenReady)
            val title = RuntimeEnvironment.getApplication().getString(R.string.concurrent_playback_title)
            val shown = shownTexts(warning()!!.requireDialog().window!!.decorView)
            assertTrue(shown.toString(), title in shown)
            // The server ended this device's session, and the halted track reached the facade's
            // Amplitude sink as a played track.
            assertNull(preference.getPlaybackToken())
            assertTrue(Amplitude.getInstance().loggedEvents.toString(), "User_Content_Played" in Amplitude.getInstance().loggedEvents)
        } finally {
            running.close()
        }
    }
}
