/*
 * Suspending lookup of the SubscriptionPlan for a SKU, null when none matches.
 */
package app.billing

interface SkuPlanLookup {

    suspend fun findPlanBySku(sku: String): SubscriptionPlan?
}
