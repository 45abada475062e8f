/*
 * Serves the current subscription from storage and restores it for the current user id when none
 * is stored. It also holds weakly referenced listeners, and notifySubscriptionChanged passes a new
 * subscription to each one.
 */
package subscription.provider

import app.subscription3.Subscription
import core.TextProvider
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import logging.Logger
import subscription.db.SubscriptionListener
import persistence.SubscriptionStorage

class DefaultSubscriptionProvider(
    private val subscriptionStorage: SubscriptionStorage,
    private val userIdProvider: TextProvider
) : SubscriptionProvider {
    /**
     * With weak references, registering does not keep a listener reachable. Copy-on-write lets
     * forEach iterate a snapshot while listeners are added or removed.
     */
    private val listeners =
        CopyOnWriteArrayList<WeakReference<SubscriptionListener>>()

    override fun getSubscription(): Subscription {
        // runBlocking blocks the caller until the restore finishes. If the subscription is still
        // null afterwards, error throws IllegalStateException.
        return subscriptionStorage.getSubscription() ?: runBlocking {
            Logger.log("Subscription is null. Force subscription restoring")

            subscriptionStorage.restoreSubscription(userIdProvider.userId)

            subscriptionStorage.getSubscription()
                ?: error("Subscription was not initialized")
        }
    }

    override fun removeListener(listener: SubscriptionListener) {
        // Matches are compared with equals, collected first, then removed together in one
        // removeAll.
        val matchingRefs = mutableListOf<WeakReference<SubscriptionListener>>()
        listeners.forEach {
            if (it.get() == listener) {
                matchingRefs.add(it)
            }
        }
        listeners.removeAll(matchingRefs)
    }

    override fun addListener(listener: SubscriptionListener) {
        // A listener already registered (by equals) is not added twice.
        if (listeners.none { it.get() == listener }) {
            listeners.add(WeakReference(listener))
        }
    }

    override fun getSubscriptionOrNull(): Subscription? {
        return subscriptionStorage.getSubscription()
    }

    fun notifySubscriptionChanged(subscription: Subscription) {
        // References whose listener has been collected return null and are skipped.
        listeners.forEach { it.get()?.onSubscription(subscription) }
    }
}
