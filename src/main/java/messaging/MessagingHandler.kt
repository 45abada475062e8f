package messaging

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import logging.Logger
import storage.MarketingStore

/**
 * Handles the pushes of the marketing cloud: each one (by its message id) is shown once; a new
 * FCM token is kept and handed to the marketing cloud. Other pushes are declined.
 */
class MessagingHandler(
    private val notifier: PushNotifier,
    private val marketingStore: MarketingStore,
) {

    fun handleMessage(message: RemoteMessage): Boolean {
        val data = message.data
        if (data[SOURCE_KEY] != MARKETING_SOURCE) return false
        val notification = NotificationMessage.fromData(data) ?: return true
        if (!marketingStore.markHandled(notification.id())) {
            Logger.log("Marketing push %s already shown", notification.id())
            return true
        }
        notifier.notify(notification)
        return true
    }

    fun onNewToken(token: String) {
        marketingStore.pushToken = token
        SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.setPushToken(token) } }
    }

    companion object {
        const val SOURCE_KEY = "_sid"
        const val MARKETING_SOURCE = "SFMC"
    }
}
