package billing

import android.os.Looper
import android.view.View
import android.widget.Button
import app.di.component.SingletonC
import app.purchase.SubscriptionFragment
import backend.BackendTest
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import result.ApiResult

/**
 * J31's error path: on a device without the Play Store the plans screen tells the user that
 * Google Play cannot be reached, keeps the plans usable, and nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoStoreTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val component get() = (app as net.bravatec.livephish.LivePhishApplication).generatedComponent() as SingletonC

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun withoutThePlayStoreAPurchaseReportsTheStoreAndGrantsNothing() {
        assertTrue(await { component.backend.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        val activity = Robolectric.buildActivity(RateHostActivity::class.java).setup().get()
        component.billing.billingManagerWrapper.get().connect(activity)
        val fragment = SubscriptionFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()

        root.findViewById<View>(R.id.subscription_lossless_card)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.purchase_yearly_button)!!.performClick()

        until { ShadowToast.getLatestToast() != null }
        val storeErrors = listOf(R.string.purchasing_google_play_service_error, R.string.purchasing_client_not_ready_error).map(app::getString)
        assertTrue(ShadowToast.getTextOfLatestToast() in storeErrors)
        assertTrue(root.findViewById<View>(R.id.subscription_lossless_card)!!.isEnabled)
        assertEquals(View.GONE, root.findViewById<View>(R.id.progress)!!.visibility)
        assertFalse(component.billing.subscriptionProvider.get().subscription.isActive())
    }
}
