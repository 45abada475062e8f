/*
 * Copies a legacy subscription into SubscriptionStorage, then erases the legacy copy.
 */
package subscription.migration

import persistence.SubscriptionStorage

class DefaultLegacySubscriptionMigrationManager(
    private val legacySubscriptionStorage: LegacySubscriptionStorage,
    private val subscriptionStorage: SubscriptionStorage,
) : LegacySubscriptionMigrationManager {

    override suspend fun migrateLegacySubscriptionIfNeeded() {
        if (legacySubscriptionStorage.hasSubscription()) {
            val subscription = legacySubscriptionStorage.getSubscription()
            subscriptionStorage.saveSubscription(subscription)
            // Clearing runs only after saving returns, so a failed save keeps the legacy data for
            // a later attempt.
            legacySubscriptionStorage.clearSubscription()
        }
    }
}
