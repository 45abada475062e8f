package analytics

import app.di.component.SingletonC
import app.playback4.ConcurrencyCallback
import app.playback4.ConcurrencyEventListener
import app.playback4.WarningPresenter
import backend.BackendTest
import com.google.gson.JsonParser
import net.bravatec.livephish.LivePhishApplication
import net.bravatec.livephish.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J39: when the same user starts a second stream elsewhere, the server ends this one and playback stops with its warning. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConcurrentStreamTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication() as LivePhishApplication
    private val analytics get() = (app.generatedComponent() as SingletonC).analytics

    private val warnings = mutableListOf<String>()
    private val activeChanges = mutableListOf<Boolean>()
    private var stopped = 0
    private var sessionsStarted = 0

    private val callback = object : ConcurrencyCallback {
        override fun isConcurrencyBlocked() = true
        override fun onSessionEnded() { sessionsStarted++ }
        override fun onDalteNix() { stopped++ }
    }

    /** Another device of the same user: signs in and opens a playback session on the server. */
    private fun startSessionElsewhere() {
        val http = OkHttpClient()
        val token = http.newCall(Request.Builder().url("${server.url}/connect/token").post(
            FormBody.Builder().add("grant_type", "password").add("client_id", "other-device")
                .add("username", "listener@example.com").add("password", "tapes4ever").build()
        ).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("access_token").asString }
        http.newCall(Request.Builder().url("${server.url}/sessions").header("Authorization", "Bearer $token")
            .post("""{"userId":"other","userGuid":"other","platform":"Android"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().use { assertEquals(200, it.code) }
    }

    private fun playOnThisDevice() = analytics.concurrencyStrategy.get().apply {
        analytics.warningPresenter = javax.inject.Provider {
            object : WarningPresenter {
                override fun showWarning(title: String, message: String, helpLink: String) { warnings += title }
            }
        }
        setEventListener(object : ConcurrencyEventListener {
            override fun onPlaybackBlocked() {}
            override fun onActiveChanged(isActive: Boolean) { activeChanges += isActive }
        })
        setUser("user-1", "guid-1")
        addCallback(callback)
    }

    @After
    fun stopListening() = analytics.concurrencyStrategy.get().release()

    @Test
    fun secondStreamElsewhereStopsPlaybackWithItsWarning() {
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        val strategy = playOnThisDevice()
        val preference = analytics.concurrentPlaybackPreference.get()
        await { while (preference.getPlaybackToken() == null) Thread.sleep(10) }
        assertEquals(1, sessionsStarted)

        startSessionElsewhere()
        await { while (activeChanges.isEmpty()) Thread.sleep(10) }

        assertEquals(listOf(false), activeChanges)
        assertEquals(1, stopped)
        assertEquals(listOf(app.getString(R.string.concurrent_playback_title)), warnings)
        assertFalse(strategy.isBlocked())
        assertNull(preference.getPlaybackToken())
    }

    @Test
    fun theSameDeviceResumesItsSession() {
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        val preference = analytics.concurrentPlaybackPreference.get()
        preference.setPlaybackToken("stale")
        playOnThisDevice()
        await { while (preference.getPlaybackToken() == "stale") Thread.sleep(10) }
        val first = preference.getPlaybackToken()
        assertNotNull(first)
        // A stale token does not resume anything: a new session replaced it. Playback goes on.
        Thread.sleep(300)
        await { }
        assertTrue(activeChanges.isEmpty())
        assertEquals(0, stopped)
    }
}
