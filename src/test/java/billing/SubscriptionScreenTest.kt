package billing

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.di.component.SingletonC
import app.purchase.ChangeSubscriptionPlanDialogFragment
import backend.BackendTest
import com.android.vending.billing.PlayStoreStandIn
import net.bravatec.livephish.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiResult

/**
 * J31's paid paths: the change-plan dialog, injected by the app's own component (FragmentC) in a
 * host activity shaped like the app's Hilt activities, and restore, with the Play Store stand-in
 * set to paid (test code only; the app's own path to the plans runs in StartUpsellTest, unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SubscriptionScreenTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: PlayStoreStandIn
    private val component get() = (app as net.bravatec.livephish.LivePhishApplication).generatedComponent() as SingletonC
    private val subscription get() = component.billing.subscriptionProvider.get().subscription

    @Before
    fun installStoreAndSignIn() {
        store = PlayStoreStandIn(app)
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(PlayStoreStandIn.PACKAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = PlayStoreStandIn.PACKAGE; name = PlayStoreStandIn.SERVICE }
        })
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(PlayStoreStandIn.PACKAGE, PlayStoreStandIn.SERVICE), store)
        assertTrue(await { component.backend.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        component.userPreferences.get().userId = "501"
        await { component.billing.subscriptionManager.get().fetchSubscription("501") }
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The activity connects the billing client as MainActivity does. */
    private fun host(): RateHostActivity {
        val activity = Robolectric.buildActivity(RateHostActivity::class.java).setup().get()
        component.billing.billingManagerWrapper.get().connect(activity)
        val end = System.currentTimeMillis() + 1500
        until { System.currentTimeMillis() > end }
        return activity
    }

    @Test
    fun changePlanBuysTheLosslessPlanThroughTheApiAndCloses() {
        store.setPaid(true)
        val activity = host()
        val dialog = ChangeSubscriptionPlanDialogFragment.newInstance(2)
        dialog.show(activity.supportFragmentManager, "change")
        until { dialog.view != null }
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.quality_lossless_label), view.findViewById<TextView>(R.id.purchase_dialog_title)!!.text.toString())
        view.findViewById<Button>(R.id.purchase_yearly_button)!!.performClick()

        until { subscription.hasHighQuality() && !dialog.isAdded }
        assertTrue(server.requests.any { it.startsWith("POST /api/v1/me/subscriptions/google-play/restore") })
        assertTrue(subscription.hasHighQuality())
        assertFalse(dialog.isAdded)
    }

    /** Settings' "restore purchases" sends the store's owned purchases to the API again. */
    @Test
    fun restoreSendsTheOwnedPurchasesToTheApi() {
        store.setPaid(true)
        host()
        val billing = component.billing.billingManagerWrapper.get()
        billing.purchaseSubscription("monthly_subscription")
        until { subscription.isActive() }
        val restores = { server.requests.count { it.startsWith("POST /api/v1/me/subscriptions/google-play/restore") } }
        val before = restores()

        val result = await { billing.purchaseUpdates.await() }
        assertTrue(result is ApiResult.Success)
        assertEquals(before + 1, restores())
    }

    @Test
    fun restoreWithNothingOwnedReportsAnError() {
        host()
        assertTrue(await { component.billing.billingManagerWrapper.get().purchaseUpdates.await() } is ApiResult.Error)
    }
}
