package net.bravatec.analytics.marketing

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import storage.MarketingStore

import messaging.BaseMessagingService
import messaging.PushNotifier
import messaging.MessagingHandler

class MarketingFirebaseMessagingService : BaseMessagingService() {

    @Inject
    lateinit var notifier: PushNotifier

    @Inject
    lateinit var marketingStore: MarketingStore

    /**
     * Lazy, so it is built only after injection sets notifier and marketingStore; reading them any
     * earlier throws.
     */
    private val handler by lazy { MessagingHandler(notifier, marketingStore) }

    override fun onMessageReceived(
        message: RemoteMessage
    ) {
        // Messages the handler declines fall back to the base service.
        if (!handler.handleMessage(message)) {
            super.onMessageReceived(message)
        }
    }

    override fun onNewToken(token: String) {
        handler.onNewToken(token)
    }
}
