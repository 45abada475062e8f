package billing

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import app.billing3.BillingListener
import app.di.component.SingletonC
import backend.BackendTest
import com.android.vending.billing.PlayStoreStandIn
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
 * J31 through the app's component: the app's Play Billing client binds the Play Store stand-in;
 * a purchase is answered unpaid and the subscription stays without access; with the stand-in set
 * to paid (test code only) the purchase's receipt reaches the subscriptions API and the
 * subscription fetched afterwards gives access. The host activity stands in for MainActivity,
 * which connects the same BillingManagerWrapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PurchaseTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var store: PlayStoreStandIn
    private val component get() = (app as net.bravatec.livephish.LivePhishApplication).generatedComponent() as SingletonC
    private val errors = mutableListOf<BillingListener.BillingError>()
    // The registry holds its listeners weakly.
    private val listener = object : BillingListener {
        override fun onSuccess() = Unit
        override fun onError(error: BillingListener.BillingError) { errors += error }
    }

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

    private fun connectAndBuy(sku: String) {
        val activity = Robolectric.buildActivity(RateHostActivity::class.java).setup().get()
        val billing = component.billing.billingManagerWrapper.get()
        billing.productDetails.addListener(listener)
        billing.connect(activity)
        // The client connects on its own threads and reports to the main looper.
        val end = System.currentTimeMillis() + 1500
        until { System.currentTimeMillis() > end }
        billing.purchaseSubscription(sku)
    }

    @Test
    fun unpaidPurchaseLeavesContentLocked() {
        connectAndBuy("monthly_subscription")
        until { errors.isNotEmpty() }
        assertEquals(listOf(BillingListener.BillingError.Purchase), errors)
        assertFalse(component.billing.subscriptionProvider.get().subscription.isActive())
        assertFalse(server.requests.any { it.startsWith("POST /api/v1/me/subscriptions/google-play") })
    }

    @Test
    fun paidPurchaseIsSentToTheApiAndUnlocks() {
        store.setPaid(true)
        connectAndBuy("monthly_hq_subscription")
        until { component.billing.subscriptionProvider.get().subscription.isActive() }
        assertTrue(server.requests.any { it.startsWith("POST /api/v1/me/subscriptions/google-play/restore") })
        val subscription = component.billing.subscriptionProvider.get().subscription
        assertTrue(subscription.isActive())
        assertTrue(subscription.hasHighQuality())
        assertTrue(errors.isEmpty())
    }
}
