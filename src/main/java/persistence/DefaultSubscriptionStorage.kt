package persistence

import app.subscription3.Subscription
import storage.SubscriptionsDao

/**
 * The subscription storage on the subscriptions database: the last saved or restored
 * subscription is held in memory, every save is written through to the database, and restoring
 * reads the user's row back (the DAO answers a placeholder without access when there is none).
 */
class DefaultSubscriptionStorage(
    private val subscriptionsDao: SubscriptionsDao,
) : SubscriptionStorage {

    @Volatile
    private var current: Subscription? = null

    override fun getSubscription(): Subscription? = current

    override suspend fun saveSubscription(subscription: Subscription) {
        subscriptionsDao.insertSubscription(subscription)
        current = subscription
    }

    override suspend fun restoreSubscription(userId: String) {
        current = subscriptionsDao.getSubscription(userId)
    }

    override suspend fun clearSubscription(userId: String) {
        subscriptionsDao.deleteByUserId(userId)
        if (current?.userId == userId) current = null
    }
}
