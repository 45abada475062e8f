/*
 * Posts one notification for each download that fails. The helper builds it with a failure icon
 * and the request's custom data decoded as UTF-8. Each notification gets a new id, counting up
 * from one past the progress notification id. Failure notices therefore neither replace the
 * progress notification nor each other. logDownloadState writes the state, and on failure the
 * exception details, to the log.
 */
package download

import android.content.Context
import net.bravatec.livephish.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import download.notification.DownloadNotificationHelper
import logging.Logger
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util

/**
 * Posts a notification for each failed download.
 *
 * @see [DownloadManager]
 */
class DownloadNotificationListener
/**
 * @param context A plain app context. This will be used to post notifications
 */(
    private val context: Context,
    private val notificationHelper: DownloadNotificationHelper,
    progressNotificationId: Int
) : DownloadManager.Listener {

    // The id for the next failure notification; it grows after each post, so ids do not repeat
    // within one instance.
    private var nextNotificationId: Int

    init {
        // For example, progressNotificationId 7 gives failure ids 8, 9, 10 and so on.
        nextNotificationId = progressNotificationId + 1
    }

    // Maps state and failure-reason constants to readable names; any value not listed becomes an
    // empty string.
    private fun logDownloadState(download: Download, finalException: Exception?) {
        val state = when (download.state) {
            Download.STATE_QUEUED -> "Download.STATE_QUEUED"
            Download.STATE_STOPPED -> "Download.STATE_STOPPED"
            Download.STATE_DOWNLOADING -> "Download.STATE_DOWNLOADING"
            Download.STATE_COMPLETED -> "Download.STATE_COMPLETED"
            Download.STATE_FAILED -> "Download.STATE_FAILED"
            Download.STATE_REMOVING -> "Download.STATE_REMOVING"
            Download.STATE_RESTARTING -> "Download.STATE_RESTARTING"
            else -> ""
        }

        val failureReason = when (download.failureReason) {
            Download.FAILURE_REASON_NONE -> "FAILURE_REASON_NONE"
            Download.FAILURE_REASON_UNKNOWN -> "FAILURE_REASON_UNKNOWN"
            else -> ""
        }

        Logger.log("onDownloadChanged contentId ${download.request.id} state $state")

        // The message, failure reason and stop reason are logged only when an exception came with
        // the change.
        if (finalException != null) {
            // An exception without a message logs an empty string.
            Logger.log("onDownloadChanged finalException %s", finalException.message ?: "")
            Logger.log("onDownloadChanged failureReason %s", failureReason)
            Logger.log("onDownloadChanged stopReason %d", download.stopReason)
        }
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // Only failures notify; completions and all other state changes post nothing.
        if (download.state == Download.STATE_FAILED) {
            val notification = notificationHelper.buildPlainNotification(
                R.drawable.ic_download_failed,
                null,
                Util.fromUtf8Bytes(download.request.data)
            )
            // The post-increment uses the current id and then advances it: id 8 is posted and 9 is
            // stored.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }
    }
}
