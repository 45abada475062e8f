package offline

import app.di.component.SingletonC
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The permissions source bound in the component, for a user without a plan: a show they did not
 * buy is refused, and the offline bar still allows downloads (the core profile).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlaybackPermissionsTest {
    private fun component() =
        (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    @Test
    fun freeUserIsRefusedAShowNotBought() {
        val c = component()
        assertFalse(c.billing.subscriptionProvider.get().subscription.isActive())
        val permissions = c.offline.playbackPermissionsSource.get().permissions
        assertFalse(permissions.getPolicyForContainer("show-1999-12-31").isAvailable())
        assertTrue(c.offline.offlineStatusManager.get().isDownloadsAllowed())
    }
}
