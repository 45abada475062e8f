package persistence

import app.subscription3.Subscription

/**
 * Keeps the signed-in user's subscription; restoring reads it again for a user id.
 */
interface SubscriptionStorage {
    fun getSubscription(): Subscription?
    suspend fun saveSubscription(subscription: Subscription)
    suspend fun restoreSubscription(userId: String)
    suspend fun clearSubscription(userId: String)
}
