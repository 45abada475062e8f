/*
 * Reports the user's subscription tier: guest, standard subscriber or HiFi subscriber.
 */
package app.analytics

interface SubscriptionStatus {

    fun getTier(): SubscriptionTier

    enum class SubscriptionTier {
        Guest,
        StandardSubscriber,
        HiFiSubscriber
    }
}
