package billing

import app.di.component.SingletonC
import app.subscription3.SubscriptionGateway
import backend.BackendTest
import billing4.SubscriptionReceipt
import net.bravatec.livephish.LivePhishApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import persistence.DefaultSubscriptionStorage
import result.ApiResult
import subscription.manager.SubscriptionManager2

/**
 * SubscriptionManager2 through the app's component against the stand-in server: a user without a
 * plan is stored without access; once the server holds a Google Play receipt the fetched
 * subscription grants access, is written to the subscriptions database and read back from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SubscriptionManagerTest : BackendTest() {
    private fun component() =
        (RuntimeEnvironment.getApplication() as LivePhishApplication).generatedComponent() as SingletonC

    @Test
    fun fetchedSubscriptionIsStoredAndReadBack() {
        val c = component()
        assertTrue(await { c.backend.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        val manager = c.billing.subscriptionManager.get()

        val none = await { manager.fetchSubscription("501") } as SubscriptionManager2.FetchResult.Success
        assertFalse(none.subscription.isUserSubscribed)
        assertFalse(c.billing.subscriptionProvider.get().subscription.isUserSubscribed)

        assertTrue(await { c.billing.subscriptionRepository.get().submitReceipt(SubscriptionReceipt("monthly_hq_subscription", "token-1")) } is ApiResult.Success)
        await { manager.fetchSubscription("501") }
        val subscription = c.billing.subscriptionProvider.get().subscription
        assertTrue(subscription.isUserSubscribed)
        assertEquals("monthly_hq_subscription", subscription.costPlanAccessList)
        assertEquals(SubscriptionGateway.GooglePlay, subscription.gateway)
        assertTrue(subscription.hasHighQuality())

        val reopened = DefaultSubscriptionStorage(c.billing.subscriptionsDatabase.get().subscriptionDao())
        await { reopened.restoreSubscription("501") }
        assertEquals(subscription, reopened.getSubscription())

        await { manager.clearSubscription("501") }
        await { reopened.restoreSubscription("501") }
        assertFalse(reopened.getSubscription()!!.isUserSubscribed)
    }

    @Test
    fun unreachableServerIsANetworkReasonAndKeepsTheStoredSubscription() {
        val c = component()
        server.stop()
        val manager = c.billing.subscriptionManager.get()
        assertEquals(SubscriptionManager2.FetchResult.NetworkReason, await { manager.fetchSubscription("501") })
        await { manager.syncSubscription("501") }
        assertFalse(c.billing.subscriptionProvider.get().subscription.isUserSubscribed)
    }
}
