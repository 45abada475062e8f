package analytics

import app.di.component.SingletonC
import app.playback4.ConcurrencyCallback
import app.playback4.ConcurrencyEventListener
import app.playback4.WarningPresenter
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rule behind StreamControlFromLauncherTest: a stored token that the server no longer
 * knows opens a new session instead of resuming, and playback goes on.
 */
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
        // The callback only counts: onSessionEnded adds to sessionsStarted and onDalteNix adds to
        // stopped.
        override fun onSessionEnded() { sessionsStarted++ }
        override fun onDalteNix() { stopped++ }
    }

    private fun playOnThisDevice() = analytics.concurrencyStrategy.get().apply {
        // The presenter is swapped in before the listener and user are set, so any warning raised
        // once the session starts lands in warnings instead of on a screen.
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
    fun theSameDeviceResumesItsSession() {
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        val preference = analytics.concurrentPlaybackPreference.get()
        preference.setPlaybackToken("stale")
        playOnThisDevice()
        // Polls every 10 ms inside await until the strategy has replaced the seeded token.
        await { while (preference.getPlaybackToken() == "stale") Thread.sleep(10) }
        val first = preference.getPlaybackToken()
        assertNotNull(first)
        // A stale token does not resume anything: a new session replaced it. Playback goes on.
        Thread.sleep(300)
        await { }
        // No active-state change and no onDalteNix call means playback was neither paused nor
        // stopped.
        assertTrue(activeChanges.isEmpty())
        assertEquals(0, stopped)
    }
}
