/*
 * Looks up a plan from a fixed list by exact SKU match, returning the first match or null.
 */
package billing3

import app.billing.SkuPlanLookup
import app.billing.SubscriptionPlan

class LPSubscriptionTierProvider(
    private val subscriptionTiers: List<SubscriptionPlan>,
) : SkuPlanLookup {
    override suspend fun findPlanBySku(sku: String): SubscriptionPlan? {
        return subscriptionTiers.find { it.sku == sku }
    }
}
