/*
 * Builds one notification on the helper's channel from a title resource and a message.
 * setOnlyAlertOnce keeps updates silent after the first alert, and passing a progress makes the
 * notification ongoing with a bar.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds the notifications of one channel.
 */
class NotificationHelper(private val context: Context, private val channelId: String) {

    fun build(
        smallIcon: Int,
        contentIntent: PendingIntent?,
        titleRes: Int,
        message: String?,
        progress: NotificationProgress?,
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(context.getString(titleRes))
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setOnlyAlertOnce(true)
            .setOngoing(progress != null)
        if (progress != null) {
            // Max is fixed at 100, so percent is read as a share of the bar; for example, 40 fills
            // 40 percent.
            builder.setProgress(100, progress.percent, progress.indeterminate)
        }
        return builder.build()
    }
}
