/*
 * Holds a plan's billing period, tier and SKU, and picks the ReplacementMode for switching to this
 * plan from an old one. Tier comparisons follow the enum's declaration order, and the period plays
 * no part in the choice.
 */
package app.billing

import billing2.ReplacementMode

class SubscriptionPlan(
    val period : BillingPeriod,
    val tier : SubscriptionTier,
    val sku: String
) {

    private fun isLowerTierThan(subscriptionTier: SubscriptionPlan): Boolean {
        return tier < subscriptionTier.tier
    }

    private fun isHigherTierThan(subscriptionTier: SubscriptionPlan): Boolean {
        return tier > subscriptionTier.tier
    }

    private fun isSameTier(subscriptionTier: SubscriptionPlan): Boolean {
        return tier == subscriptionTier.tier
    }

    /**
     * A free trial always switches without proration. Otherwise, moving to Hifi from an old
     * Standart plan prorates by time. A downgrade or a same-tier change, such as Month to Year
     * within Hifi, is deferred.
     */
    fun getProrationMode(isFreeTrial: Boolean, oldSubscription: SubscriptionPlan): ReplacementMode? {
        return if (isFreeTrial)
            ReplacementMode.WITHOUT_PRORATION
        else if (isHigherTierThan(oldSubscription))
            ReplacementMode.WITH_TIME_PRORATION
        else if (isLowerTierThan(oldSubscription))
            ReplacementMode.DEFERRED
        else if (isSameTier(oldSubscription))
            ReplacementMode.DEFERRED
        else null
    }
}
