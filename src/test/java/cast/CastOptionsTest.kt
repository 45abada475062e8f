/*
 * Builds the Cast options from the app's CastOptionsProvider and checks the receiver id and two
 * session flags. The expected id is the Cast SDK's default media receiver.
 */
package cast

import com.google.android.gms.cast.CastMediaControlIntent
import net.bravatec.playback2.cast.core.CastOptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's Cast options provider builds the options from the receiver app id that the
 * component's CastConfig names.
 */
@RunWith(RobolectricTestRunner::class)
class CastOptionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theOptionsCarryTheReceiverIdOfTheComponentsCastConfig() {
        val provider = CastOptionsProvider()

        val options = provider.getCastOptions(app)
        assertEquals(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID, options.receiverApplicationId)
        // Saved sessions are expected to resume, and a receiver that is already running is not
        // relaunched.
        assertTrue(options.resumeSavedSession)
        assertFalse(options.launchOptions.relaunchIfRunning)
    }
}
