/*
 * The test signs in, then drives the wrapper from the analytics component through register,
 * addCallback and unregister, recording active-state changes and callback calls in locals. The
 * preference's playback token shows the session: it appears after register and is cleared by
 * unregister. The After method releases the strategy so the session does not leak into later
 * tests.
 */
package analytics

import app.di.component.SingletonC
import app.playback4.ConcurrencyCallback
import app.playback4.ActiveStateListener
import backend.BackendTest
import net.bravatec.livephish.LivePhishApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The playback side's handle: unregister (playback stopping) ends this device's stream session. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DalteNixWrapperTest : BackendTest() {

    private val analytics
        get() = ((RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC).analytics

    @After
    fun stopListening() = analytics.concurrencyStrategy.get().release()

    @Test
    fun unregisterEndsTheSessionThatAnAddedCallbackOpened() {
        await { backend().authorizationSessionManager.get().login("listener@example.com", "tapes4ever") }
        val activeChanges = mutableListOf<Boolean>()
        var sessionsStarted = 0
        val wrapper = analytics.dalteNixWrapper.get()
        // The wrapper is the strategy's event listener and passes the active state on.
        wrapper.addListener(object : ActiveStateListener {
            override fun onActiveChanged(isActive: Boolean) { activeChanges += isActive }
        })
        val preference = analytics.concurrentPlaybackPreference.get()

        wrapper.register()
        // The callback is added after register, and the count of 1 below shows it still gets
        // onSessionEnded for the session that register opened.
        wrapper.addCallback(object : ConcurrencyCallback {
            override fun onSessionEnded() { sessionsStarted++ }
            override fun onDalteNix() {}
        })
        // Polls every 10 ms inside await until a token has been stored.
        await { while (preference.getPlaybackToken() == null) Thread.sleep(10) }
        assertEquals(1, sessionsStarted)

        wrapper.unregister()
        // unregister reports exactly one change, to inactive, and no true was recorded while
        // registered.
        assertEquals(listOf(false), activeChanges)
        assertNull(preference.getPlaybackToken())
    }
}
