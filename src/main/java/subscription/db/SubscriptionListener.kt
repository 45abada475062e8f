package subscription.db

import app.subscription3.Subscription

/**
 * Callback interface; each call delivers a single Subscription.
 */
interface SubscriptionListener {
    fun onSubscription(subscription: Subscription)
}
