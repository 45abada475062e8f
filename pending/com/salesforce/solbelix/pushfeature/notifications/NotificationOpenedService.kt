/*
 * Handles a notification open as background work on IntentService's worker thread.
 * serviceIntentForOpenNotification builds the start intent with the clicked action and the extras.
 * onHandleIntent holds a partial wake lock while asking PushFeature for the SDK, and for that
 * action it broadcasts notifications.OPENED with the extras, restricted to this app's package.
 */
package com.salesforce.solbelix.pushfeature.notifications

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import com.salesforce.solbelix.pushfeature.PushFeature
import com.salesforce.solbelix.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.TimeUnit

class NotificationOpenedService : IntentService("NotificationOpenedService") {

    companion object {
        private val TAG = "NotificationOpenedService"

        private fun handleNotificationClicked(
            context: Context,
            extras: Bundle
        ) {
            context.sendBroadcast(
                Intent("com.salesforce.pushfeaturemodule.notifications.OPENED")
                    .putExtras(extras)
                    .setPackage(context.packageName)
            )
        }

        fun serviceIntentForOpenNotification(
            context: Context,
            extras: Bundle
        ): Intent = Intent(
            context,
            NotificationOpenedService::class.java
        )
            .setAction("com.salesforce.pushfeature.NOTIFICATION_CLICKED")
            .putExtras(extras)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Intents with no action are dropped, because the broadcast depends on matching the
        // clicked action.
        if (intent == null || intent.action == null) return

        var wakeLock: PowerManager.WakeLock? = null
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "PushFeatureModule:$TAG"
            )
            // Non-reference-counted with a timeout: TimeUnit.SECONDS.toMillis(30) gives 30000 ms,
            // and one release in finally is enough to free it.
            wakeLock.setReferenceCounted(false)
            wakeLock.acquire(TimeUnit.SECONDS.toMillis(30))

            PushFeature.requestSdk { pushModule ->
                if ("com.salesforce.pushfeature.NOTIFICATION_CLICKED" == intent.action) {
                    // Missing extras become an empty Bundle, so an OPENED broadcast is still sent,
                    // just without payload.
                    handleNotificationClicked(applicationContext, intent.extras ?: Bundle())
                }
            }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Encountered exception while handling action: ${intent.action}" }
        } finally {
            if (wakeLock != null && wakeLock.isHeld) {
                try {
                    wakeLock.release()
                } catch (e: Exception) {
                }
            }
        }
    }
}
