/*
 * Receives Firebase Cloud Messaging callbacks and passes each incoming message and each new
 * registration token to the push SDK's pushMessageManager through PushFeature.requestSdk. Logging
 * writes only a message id or a shortened token.
 */
package com.salesforce.solbelix.pushfeature.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.solbelix.pushfeature.PushFeature
import com.salesforce.solbelix.sfmcsdk.components.logging.SdkLogger

class PushMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "PushMessagingService"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The "_m" data value is used only in the log line. Without it, a placeholder text is
        // logged instead.
        val messageId = message.data["_m"] ?: "Unknown Message"
        SdkLogger.Push.d(TAG) { "onMessageReceived() for MessageID: '$messageId'" }

        PushFeature.requestSdk { push ->
            push.pushMessageManager.handleMessage(message)
        }
    }

    override fun onNewToken(token: String) {
        // Only the first six characters are logged, so the full token is not written to the log.
        SdkLogger.Push.d(TAG) { "onNewToken: FCM token received: ${token.take(6)}..." }
        tokenRefresh(this, token)
    }

    /**
     * Hands the token to setPushToken through requestSdk.
     */
    internal fun tokenRefresh(context: Context, pushToken: String) {
        SdkLogger.Push.d(TAG) { "Token refresh initiated" }

        PushFeature.requestSdk { push ->
            push.pushMessageManager.setPushToken(pushToken)
        }
    }
}
