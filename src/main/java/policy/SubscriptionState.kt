package policy

/**
 * Reports whether a subscription is active and whether it can be renewed.
 */
interface SubscriptionState {
    fun isSubscribed(): Boolean
    fun isRenewable(): Boolean
}
