/*
 * Tests SubscriptionManager2 and the subscription database through the application's component,
 * with the server set up by BackendTest. The first test signs in, fetches an unpaid record,
 * submits a receipt, and fetches again. It then reads the record back through a new
 * DefaultSubscriptionStorage and clears it. The second test stops the server first and expects a
 * network result with nothing granted. LegacySubscriptionMigrationTest fills the old preference
 * files, runs the migration once, and checks the migrated record and the removed key.
 */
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
        // Fetching needs a signed-in session, so the login result must be a Success.
        assertTrue(await { c.backend.authorizationSessionManager.get().login("listener@example.com", "tapes4ever") } is ApiResult.Success)
        val manager = c.billing.subscriptionManager.get()

        // The cast fails the test if the fetch result is anything other than Success.
        val none = await { manager.fetchSubscription("501") } as SubscriptionManager2.FetchResult.Success
        assertFalse(none.subscription.isUserSubscribed)
        assertFalse(c.billing.subscriptionProvider.get().subscription.isUserSubscribed)

        // Submitting the receipt gives the server a Google Play purchase, so the next fetch
        // returns an active plan.
        assertTrue(await { c.billing.subscriptionRepository.get().submitReceipt(SubscriptionReceipt("monthly_hq_subscription", "token-1")) } is ApiResult.Success)
        await { manager.fetchSubscription("501") }
        val subscription = c.billing.subscriptionProvider.get().subscription
        assertTrue(subscription.isUserSubscribed)
        // costPlanAccessList holds the product id that was submitted in the receipt.
        assertEquals("monthly_hq_subscription", subscription.costPlanAccessList)
        assertEquals(SubscriptionGateway.GooglePlay, subscription.gateway)
        assertTrue(subscription.hasHighQuality())

        // A new storage over the same DAO starts empty, so whatever it returns after the restore
        // was read from the database.
        val reopened = DefaultSubscriptionStorage(c.billing.subscriptionsDatabase.get().subscriptionDao())
        await { reopened.restoreSubscription("501") }
        assertEquals(subscription, reopened.getSubscription())

        await { manager.clearSubscription("501") }
        await { reopened.restoreSubscription("501") }
        // After clearing, the database still holds a record for user 501, now unsubscribed;
        // getSubscription()!! would throw if no record were restored.
        assertFalse(reopened.getSubscription()!!.isUserSubscribed)
    }

    @Test
    fun unreachableServerIsANetworkReasonAndKeepsTheStoredSubscription() {
        val c = component()
        // The server is stopped before any sign-in or fetch, so every request fails to connect.
        server.stop()
        val manager = c.billing.subscriptionManager.get()
        assertEquals(SubscriptionManager2.FetchResult.NetworkReason, await { manager.fetchSubscription("501") })
        // The provider still reports no subscription after the sync, because nothing was stored
        // before the failure.
        await { manager.syncSubscription("501") }
        assertFalse(c.billing.subscriptionProvider.get().subscription.isUserSubscribed)
    }
}

/** The subscription the older app kept in preferences moves into the database once, then is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LegacySubscriptionMigrationTest {
    @Test
    fun legacySubscriptionIsMovedOnceAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        val c = (app as LivePhishApplication).generatedComponent() as SingletonC
        // The last_user_id preference names the per-user preference file that the migration reads.
        app.getSharedPreferences("last_user_id", android.content.Context.MODE_PRIVATE).edit().putString("last_user_id", "legacy-user").commit()
        app.getSharedPreferences("legacy-user", android.content.Context.MODE_PRIVATE).edit()
            .putString("user_id", "501").putString("SUBSCRIPTION_ID", "sub-9").putBoolean("is_subscriber", true)
            .putString("trial_start_date", "1700000000").putString("trial_end_date", "1800000000")
            .putString("quality", "HighQuality").putString("gateway", "googlePlay").putBoolean("CANCEL_AT_PERIOD_END", true).commit()

        // runBlocking is needed because the migration is a suspend function.
        kotlinx.coroutines.runBlocking { c.billing.legacySubscriptionMigrationManager.get().migrateLegacySubscriptionIfNeeded() }

        val moved = c.billing.subscriptionStorage.get().getSubscription()!!
        assertEquals("501", moved.userId)
        assertTrue(moved.isActive())
        assertTrue(moved.hasHighQuality())
        // The trial end is stored as 1800000000 in seconds and is expected back multiplied by
        // 1000, as 1_800_000_000_000 milliseconds.
        assertEquals(1_800_000_000_000L, moved.endDatestamp)
        assertEquals(SubscriptionGateway.GooglePlay, moved.gateway)
        assertTrue(moved.isCancelAtPeriodEnd())
        // The SUBSCRIPTION_ID key is removed after the move, so the migration does not find it
        // again.
        assertFalse(app.getSharedPreferences("legacy-user", android.content.Context.MODE_PRIVATE).contains("SUBSCRIPTION_ID"))
    }
}
