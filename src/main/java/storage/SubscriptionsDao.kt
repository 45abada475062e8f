/*
 * Room data access for the subscription table, looked up and deleted by user id. An insert
 * replaces any conflicting row. getSubscription wraps the lookup so that callers get a placeholder
 * subscription instead of null.
 */
package storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.subscription3.SubscriptionGateway
import app.subscription3.SubscriptionStatus
import app.subscription3.Subscription
import timber.log.Timber

@Dao
abstract class SubscriptionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSubscription(subscriptionInfo: Subscription)

    @Query("SELECT * FROM subscription WHERE user_id = :userId LIMIT 1")
    abstract suspend fun findByUserId(userId: String): Subscription?

    @Query("DELETE FROM subscription WHERE user_id = :userId")
    abstract suspend fun deleteByUserId(userId: String)

    /**
     * A miss logs a warning and returns one shared placeholder with an empty user id and Undefined
     * status.
     */
    suspend fun getSubscription(userId: String) = findByUserId(userId) ?: EMPTY_SUBSCRIPTION.also {
        Timber.w("Failed to get subscription from db by userId $userId")
    }

    companion object {
        private val EMPTY_SUBSCRIPTION = Subscription("", null, null, 0, 0, null, false, null, null, SubscriptionGateway.Nugsnet, SubscriptionStatus.Undefined)
    }
}
