package messaging

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * Shows a marketing push as a notification, built by the notification builder the marketing cloud
 * was configured with (SolbeLixWrapper's), or by the default one with [defaultIcon].
 */
class PushNotifier(private val context: Context, private val defaultIcon: Int) {

    /** Returns the id of the notification shown. */
    fun notify(message: NotificationMessage): Int {
        val options = SFMCSdk.pushModule()?.config?.notificationCustomizationOptions
        return NotificationManager.show(context, options, message, defaultIcon)
    }
}
