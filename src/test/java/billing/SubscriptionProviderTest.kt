/*
 * Tests DefaultSubscriptionProvider on its own, with an in-memory storage whose restore result
 * comes from a lambda. The tests check a restore on first access, the error when nothing is
 * restored, and that adding a listener twice delivers each change only once.
 */
package billing

import app.subscription3.Subscription
import app.subscription3.SubscriptionGateway
import app.subscription3.SubscriptionStatus
import core.TextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import persistence.SubscriptionStorage
import subscription.db.SubscriptionListener
import subscription.provider.DefaultSubscriptionProvider

class SubscriptionProviderTest {

    /**
     * The record has zero dates, no subscription and regular quality, so isUserSubscribed and
     * hasHighQuality are both false.
     */
    private fun unpaid(userId: String) = Subscription(
        userId, null, null, 0L, 0L, null, false, null, Subscription.REGULAR_QUALITY,
        SubscriptionGateway.GooglePlay, SubscriptionStatus.Undefined
    )

    /**
     * restoreSubscription logs each user id it is asked for and stores what server returns for
     * that id; a null result leaves storage empty.
     */
    private class MemoryStorage(val server: (String) -> Subscription?) : SubscriptionStorage {
        var stored: Subscription? = null
        val restoredFor = mutableListOf<String>()
        override fun getSubscription() = stored
        override suspend fun saveSubscription(subscription: Subscription) { stored = subscription }
        override suspend fun restoreSubscription(userId: String) {
            restoredFor += userId
            stored = server(userId)
        }
        override suspend fun clearSubscription(userId: String) { stored = null }
    }

    private val user = object : TextProvider {
        override val userId = "user-7"
        override val userGuid = "guid-7"
    }

    @Test
    fun missingSubscriptionIsRestoredForTheSignedInUser() {
        val storage = MemoryStorage { unpaid(it) }
        val provider = DefaultSubscriptionProvider(storage, user)

        // getSubscriptionOrNull does not restore, because restoredFor stays empty until the next
        // call.
        assertNull(provider.getSubscriptionOrNull())
        val subscription = provider.getSubscription()

        assertEquals(listOf("user-7"), storage.restoredFor)
        assertEquals("user-7", subscription.userId)
        assertFalse(subscription.isUserSubscribed)
        assertFalse(subscription.hasHighQuality())
    }

    /**
     * The lambda returns null, so storage is still empty after the restore and getSubscription
     * throws.
     */
    @Test(expected = IllegalStateException::class)
    fun subscriptionStillMissingAfterRestoreIsAnError() {
        DefaultSubscriptionProvider(MemoryStorage { null }, user).getSubscription()
    }

    @Test
    fun listenersAreAddedOnceAndRemoved() {
        val provider = DefaultSubscriptionProvider(MemoryStorage { null }, user)
        val received = mutableListOf<Subscription>()
        val listener = object : SubscriptionListener {
            override fun onSubscription(subscription: Subscription) { received += subscription }
        }
        provider.addListener(listener)
        // The second add of the same listener is ignored, which is why only one change is
        // received.
        provider.addListener(listener)
        provider.notifySubscriptionChanged(unpaid("user-7"))
        assertEquals(1, received.size)

        provider.removeListener(listener)
        provider.notifySubscriptionChanged(unpaid("user-7"))
        // After removal the count stays at 1, so the listener got nothing more.
        assertEquals(1, received.size)
    }
}
