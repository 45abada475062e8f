/*
 * Contract for moving a legacy subscription into current storage when one exists.
 */
package subscription.migration

interface LegacySubscriptionMigrationManager {

  suspend fun migrateLegacySubscriptionIfNeeded()
}
