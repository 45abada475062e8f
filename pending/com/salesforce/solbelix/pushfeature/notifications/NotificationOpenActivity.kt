/*
 * Turns a notification tap into an in-app broadcast through a short-lived activity.
 * activityIntentForNotification builds the launch intent carrying the notification extras.
 * onCreate registers a non-exported receiver that closes the activity when the open.RECEIVED
 * action arrives. It then holds a partial wake lock while asking PushFeature for the SDK, and in
 * that callback rebroadcasts the extras as notifications.OPENED to this app's package. finishView
 * and onDestroy both unregister the same receiver, so a second unregister is expected and its
 * exception is caught.
 */
package com.salesforce.solbelix.pushfeature.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.salesforce.solbelix.pushfeature.PushFeature
import com.salesforce.solbelix.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.TimeUnit

class NotificationOpenActivity : FragmentActivity() {

    companion object {

        private val TAG = "NotificationOpenActivity"

        /**
         * onCreate compares the incoming intent against the action set here before rebroadcasting;
         * FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps this transient screen out of the recents list.
         */
        fun activityIntentForNotification(
            context: Context,
            extras: Bundle
        ): Intent = Intent(
            context,
            NotificationOpenActivity::class.java
        )
            .setAction("com.salesforce.pushfeature.NOTIFICATION_CLICKED")
            .putExtras(extras)
            .setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }

    private var internalReceiver: BroadcastReceiver? = null

    /**
     * internalReceiver is not cleared here, so onDestroy will try to unregister it again;
     * unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * logged as a warning instead of propagating.
     */
    private fun finishView() {
        internalReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                SdkLogger.Push.w(TAG, e) {
                    "com.salesforce.pushfeaturemodule.notifications.open.RECEIVED Receiver is not registered."
                }
            }
        }

        if (!isFinishing) {
            finish()
        }
    }

    private fun handleNotificationClicked(
        context: Context,
        extras: Bundle?
    ) {
        // With null extras nothing is broadcast, unlike the service path, which substitutes an
        // empty Bundle.
        extras?.let {
            context.sendBroadcast(
                Intent("com.salesforce.pushfeaturemodule.notifications.OPENED")
                    .putExtras(it)
                    .setPackage(context.packageName)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            finishView()
            return
        }

        val filter = IntentFilter()
        filter.addAction("com.salesforce.pushfeaturemodule.notifications.open.RECEIVED")
        // One below SYSTEM_HIGH_PRIORITY, so for an ordered broadcast this receiver runs ahead of
        // receivers with lower priority.
        filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY - 1
        // Closes this activity once the open has been received.
        internalReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?
            ) {
                finishView()
            }
        }

        ContextCompat.registerReceiver(
            this,
            internalReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        var wakeLock: PowerManager.WakeLock? = null
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "PushFeatureModule:$TAG"
            )
            // Not reference-counted, so the single release in the finally block frees it; the
            // 30,000 ms timeout releases it if that release never runs.
            wakeLock.setReferenceCounted(false)
            wakeLock.acquire(TimeUnit.SECONDS.toMillis(30))

            PushFeature.requestSdk { pushModule ->
                if ("com.salesforce.pushfeature.NOTIFICATION_CLICKED" == intent.action) {
                    handleNotificationClicked(applicationContext, intent.extras)
                }
            }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Encountered exception while handling action: ${intent.action}" }
        } finally {
            // isHeld skips release once the timeout has already freed the lock; errors from
            // release are swallowed so onCreate still completes.
            if (wakeLock != null && wakeLock.isHeld) {
                try {
                    wakeLock.release()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onDestroy() {
        internalReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
            }
        }
        internalReceiver = null
        super.onDestroy()
    }
}
