/*
 * Handles taps on notification buttons, currently only the carousel previous and next actions, by
 * posting a rebuilt notification in place of the shown one. All work runs inside the SDK callback
 * from PushFeature.requestSdk. The NotificationMessage parcelled into the intent is read back, the
 * NotificationComponent builds a fresh notification from it, and the system NotificationManager
 * posts that under a fixed tag and the message's notificationId. Android replaces an existing
 * notification that has the same tag and id, so the rebuilt one appears in the same slot.
 */
package com.salesforce.solbelix.pushfeature.notifications

import androidx.core.content.IntentCompat
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.salesforce.solbelix.pushfeature.PushFeature
import com.salesforce.solbelix.pushmodels.NotificationMessage
import com.salesforce.solbelix.sfmcsdk.components.logging.SdkLogger

/**
 * Broadcast receiver for handling notification actions like carousel navigation.
 * This receiver handles user interactions from notification buttons including
 * carousel next/previous navigation.
 */
class PushNotificationActionHandler : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        SdkLogger.Push.d("PushNotificationActionHandler") { "onReceive $intent" }

        // If the intent has no NotificationMessage extra, the code returns from this lambda only,
        // so nothing is rebuilt or logged.
        PushFeature.requestSdk { push ->
            val message = IntentCompat.getParcelableExtra(
                intent,
                "com.salesforce.solbelix.notifications.INTENT_KEY_DATA_NOTIFICATION_MESSAGE",
                NotificationMessage::class.java,
            ) ?: return@requestSdk

            // Get NotificationManager
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

            // Only these two actions are matched, and both take the same path. Any other action
            // reaches no branch and has no effect.
            when (intent.action) {
                "com.salesforce.solbelix.pushfeature.notifications.ACTION_CAROUSEL_PREVIOUS",
                "com.salesforce.solbelix.pushfeature.notifications.ACTION_CAROUSEL_NEXT" -> {
                    // Rebuild the notification through the NotificationComponent to reflect the carousel action
                    val notificationComponent = push.notificationManager
                    // The is-check smart-casts the component so getBuilder can be called. Any
                    // other implementation only logs an error.
                    if (notificationComponent is NotificationComponent) {
                        val carouselBuilder = notificationComponent.getBuilder(message)
                        // let is skipped when getBuilder returns null, so updateSuccess stays null
                        // only in that case.
                        val updateSuccess = carouselBuilder?.let { builder ->
                            notificationManager.notify(
                                "com.salesforce.pushfeaturemodule.notifications.TAG",
                                message.notificationId,
                                builder.build(),
                            )
                            SdkLogger.Push.d("PushNotificationActionHandler") { "Notification updated for carousel action: ${intent.action}" }
                        }

                        // A null builder is logged and not retried, so the notification already
                        // shown stays unchanged.
                        if (updateSuccess == null) {
                            SdkLogger.Push.e("PushNotificationActionHandler") { "Failed to get notification builder for message: ${message.id}" }
                        }
                    } else {
                        SdkLogger.Push.e("PushNotificationActionHandler") { "NotificationComponent not available" }
                    }
                }
            }
        }
    }
}
