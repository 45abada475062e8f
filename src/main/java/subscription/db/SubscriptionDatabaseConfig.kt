/*
 * Name and version constants for the subscriptions database.
 */
package subscription.db

object SubscriptionDatabaseConfig {
    const val DATABASE_VERSION = 2
    const val DATABASE_NAME = "subscriptions_db"
}
