/*
 * Before playback state is restored, waits until the accessible containers cache is filled, but
 * only for users without an active subscription.
 */
package app.playback

import app.account.AccessibleContainersCache
import kotlinx.coroutines.withContext
import logging.Logger
import kotlinx.coroutines.Dispatchers
import subscription.provider.SubscriptionProvider

class PlaybackContentInitializer(
    private val subscriptionProvider: SubscriptionProvider,
    private val valdaRel: AccessibleContainersCache
) {
    suspend fun initialize() {
        // Both the subscription check and the wait run on the IO dispatcher, so callers on the
        // main thread are not blocked.
        withContext(Dispatchers.IO) {
            // With an active subscription, the method returns at once and the cache is never
            // awaited.
            if (subscriptionProvider.getSubscription().isActive()) {
                return@withContext
            }
            Logger.Log2.log("Making sure free shows are known")
            valdaRel.awaitAccessibleContainers()
        }
    }
}
