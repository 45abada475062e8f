/* Stand-in for the marketing cloud SDK's notifications (see MarketingCloudSdk.kt): a push message
 * becomes a NotificationMessage; show() builds it with the app's NotificationBuilder (or the
 * default one) and posts it through Android's NotificationManager. */
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationMessage(
    private val id: String,
    private val title: String?,
    private val alert: String,
    private val subtitle: String?,
    private val url: String?,
    private val mediaUrl: String?,
    private val type: String = "other",
) {
    fun id() = id
    fun title() = title
    fun alert() = alert
    fun subtitle() = subtitle
    fun url() = url
    fun mediaUrl() = mediaUrl
    fun type() = type

    companion object {
        /** Reads a push payload in the SDK's keys (_m id, title, alert, subtitle, _od url, _mediaUrl). */
        @JvmStatic
        fun fromData(data: Map<String, String>): NotificationMessage? {
            val alert = data["alert"] ?: return null
            return NotificationMessage(data["_m"] ?: alert.hashCode().toString(), data["title"], alert,
                data["subtitle"], data["_od"], data["_mediaUrl"], if (data["_od"] != null) "url" else "other")
        }
    }
}

class NotificationCustomizationOptions private constructor(val builder: NotificationManager.NotificationBuilder?) {
    companion object {
        @JvmStatic fun create(builder: NotificationManager.NotificationBuilder) = NotificationCustomizationOptions(builder)
    }
}

object NotificationManager {
    const val DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL"

    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder
    }

    @JvmStatic
    fun createDefaultNotificationChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= 26) {
            val nm = context.getSystemService(android.app.NotificationManager::class.java)!!
            nm.createNotificationChannel(android.app.NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing",
                android.app.NotificationManager.IMPORTANCE_DEFAULT))
        }
        return DEFAULT_CHANNEL_ID
    }

    @JvmStatic
    fun getDefaultNotificationBuilder(context: Context, message: NotificationMessage, channelId: String, smallIcon: Int): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(message.title())
            .setContentText(message.alert())
            .setAutoCancel(true)

    /** The SDK would record the open before forwarding; here the app's intent is used as it is. */
    @JvmStatic
    fun redirectIntentForAnalytics(context: Context, pendingIntent: PendingIntent?, message: NotificationMessage, autoCancel: Boolean): PendingIntent? =
        pendingIntent

    /**
     * Builds the notification with the options' builder and posts it; returns its id, or -1 when
     * the app has switched marketing push off.
     */
    @JvmStatic
    fun show(context: Context, options: NotificationCustomizationOptions?, message: NotificationMessage, defaultIcon: Int): Int {
        if (com.salesforce.marketingcloud.sfmcsdk.SFMCSdk.pushModule()?.pushMessageManager?.isPushEnabled == false) return -1
        val builder = options?.builder?.setupNotificationBuilder(context, message)
            ?: getDefaultNotificationBuilder(context, message, createDefaultNotificationChannel(context), defaultIcon)
        val id = message.id().hashCode()
        NotificationManagerCompat.from(context).notify(id, builder.build())
        return id
    }
}
