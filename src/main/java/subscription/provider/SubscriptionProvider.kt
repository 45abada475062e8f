package subscription.provider

import app.subscription3.Subscription
import subscription.db.SubscriptionListener

interface SubscriptionProvider {
    /**
     * Never returns null; use getSubscriptionOrNull when absence is acceptable.
     */
    fun getSubscription(): Subscription
    fun getSubscriptionOrNull(): Subscription?

    fun addListener(listener: SubscriptionListener)
    fun removeListener(listener: SubscriptionListener)
}
