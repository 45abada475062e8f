/*
 * Builds download notifications for one channel, and every public builder goes through one private
 * method that sets the small icon, the red accent color, the group key, the title and the message.
 * Plain notifications carry a title and a timestamp but no progress bar. Progress and downloads
 * notifications are ongoing, hide the time, use a 0 to 100 progress scale and may carry a pause
 * action. When the message passed in is null, they fall back to NotificationInfo's
 * progressMessage.
 */
package download.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import net.bravatec.livephish.R
import androidx.core.app.NotificationCompat

class DownloadNotificationHelper(
    private val context: Context,
    private val channelId: String
) {
    fun buildPlainNotification(
        smallIcon: Int,
        contentIntent: PendingIntent?,
        message: String?
    ): Notification {
        // Uses the default notification title resource.
        return buildNotificationWithTitle(smallIcon, contentIntent, message, R.string.notification_title)
    }

    fun buildNotificationWithTitle(
        smallIcon: Int,
        contentIntent: PendingIntent?,
        message: String?,
        titleStringId: Int
    ): Notification {
        // Zero max and current progress, with indeterminate false, leave out the progress bar. The
        // notification is also not ongoing, shows its time and has no action.
        return buildNotification(smallIcon, contentIntent, message, titleStringId, 0, 0, false, false, true, null)
    }

    private fun buildNotification(
        smallIcon: Int,
        contentIntent: PendingIntent?,
        message: String?,
        titleStringId: Int?,
        maxProgress: Int,
        currentProgress: Int,
        indeterminateProgress: Boolean,
        ongoing: Boolean,
        showWhen: Boolean,
        action: NotificationCompat.Action?
    ): Notification {
        val builder = NotificationCompat.Builder(context.applicationContext, channelId)
        builder.setSmallIcon(smallIcon)
        builder.setColor(context.getColor(android.R.color.holo_red_dark))
        // A null title id leaves the title unset instead of looking up a resource.
        val string = if (titleStringId != null) context.resources.getString(titleStringId) else null
        builder.setContentTitle(string)
        builder.setContentIntent(contentIntent)
        builder.setProgress(maxProgress, currentProgress, indeterminateProgress)
        builder.setOngoing(ongoing)
        builder.setShowWhen(showWhen)
        builder.setContentText(message)
        builder.setGroup(GROUP_KEY)
        builder.setGroupAlertBehavior(1)
        if (action != null) {
            builder.addAction(action)
        }
        return builder.build()
    }

    fun buildProgressNotification(
        smallIcon: Int,
        contentIntent: PendingIntent?,
        titleStringId: Int,
        message: String?,
        notificationInfo: NotificationInfo
    ): Notification {
        // Progress is measured against a fixed maximum of 100, so notificationInfo.progress acts
        // as a percentage: 42 fills 42 percent of the bar.
        return buildNotification(
            smallIcon, contentIntent,
            message ?: notificationInfo.progressMessage,
            titleStringId,
            100,
            notificationInfo.progress,
            notificationInfo.indeterminate,
            true,
            false,
            notificationInfo.pauseAction
        )
    }

    fun buildDownloadsNotification(
        smallIcon: Int,
        contentIntent: PendingIntent?,
        message: String?,
        downloadsInfo: DownloadsInfo,
        notificationInfo: NotificationInfo
    ): Notification {
        // Download tasks take precedence: with both flags set, the downloading title is used. With
        // neither flag set, the notification has no title.
        val titleStringId: Int? = if (downloadsInfo.haveDownloadTasks) R.string.notification_downloading_title
        else if (downloadsInfo.haveRemoveTasks) R.string.notification_removing_title
        else null
        return buildNotification(
            smallIcon, contentIntent,
            message ?: notificationInfo.progressMessage,
            titleStringId,
            100,
            notificationInfo.progress,
            notificationInfo.indeterminate,
            true,
            false,
            notificationInfo.pauseAction
        )
    }

    companion object {
        const val PAUSE_ACTION = "net.bravatec.downloadmanager.PAUSE"
        private const val GROUP_KEY = "net.bravatec.downloadmanager.group"
    }
}
