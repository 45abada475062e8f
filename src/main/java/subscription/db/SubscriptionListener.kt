/*
 * Callback that receives a Subscription; as a fun interface, it can be implemented by a lambda.
 */
package subscription.db

import app.subscription3.Subscription

fun interface SubscriptionListener {
    fun onSubscription(subscription: Subscription)
}
