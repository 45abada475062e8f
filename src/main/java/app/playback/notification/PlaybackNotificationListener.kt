/*
 * Keeps the playback service's foreground state in step with the player notification. An ongoing
 * post starts the foreground. A non-ongoing post, or a cancellation the user did not make, stops
 * it. The isForeground flag means repeated calls do nothing. A stop is skipped while audio focus
 * has paused playback, so a temporary focus loss keeps the service in the foreground.
 */
package app.playback.notification

import android.app.Notification
import android.content.pm.ServiceInfo
import android.os.Build
import app.audiofocus.FocusStatus
import timber.log.Timber
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import java.lang.ref.WeakReference
import net.bravatec.playback2.session.PlaybackService
import playback.util.startForegroundCompat
import androidx.core.app.NotificationManagerCompat

/**
 * A [PlayerNotificationManager.NotificationListener] that starts or stops the service's foreground
 * state as notifications are posted or cancelled
 */
class PlaybackNotificationListener(
    private val weakPlaybackService: WeakReference<PlaybackService>,
    private val notificationManager: NotificationManagerCompat,
    private val audioFocusStatusProvider: FocusStatus
) : PlayerNotificationManager.NotificationListener {
    /**
     * Records whether startForeground has been issued, so reposted notifications don't start or
     * stop the foreground again.
     */
    private var isForeground = false

    /**
     * Read fresh on each use. After the service is collected, each service call is skipped, but
     * isForeground still changes.
     */
    private val service get() = weakPlaybackService.get()

    private fun startForegroundNotification(notificationId: Int, notification: Notification) {
        if (isForeground) return

        Timber.tag("Playback2Tag").d("Starting foreground")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service?.startForegroundCompat(notificationId, notification)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service?.startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            service?.startForeground(notificationId, notification)
        }

        isForeground = true
    }

    private fun stopForegroundNotification() {
        if (!isForeground) return

        if (audioFocusStatusProvider.isPausedByFocus) {
            Timber.tag("Playback2Tag").d("Audio focus was lost temporarily, no need to stop")
            return
        }

        Timber.tag("Playback2Tag").d("Stopping foreground")

        // false leaves the foreground but keeps the notification posted.
        @Suppress("DEPRECATION")
        service?.stopForeground(false)
        isForeground = false
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        super.onNotificationPosted(notificationId, notification, ongoing)

        // An ongoing post while already foreground, or a non-ongoing post while not, returns early
        // in the helper.
        when {
            ongoing -> startForegroundNotification(notificationId, notification)
            !ongoing -> stopForegroundNotification()
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)
        // User dismissals return here, leaving the foreground state and notification id untouched.
        // Otherwise foreground stops before notificationManager.cancel runs.
        if (dismissedByUser) return

        // The stop comes first because it leaves the notification posted; cancel then removes it.
        stopForegroundNotification()
        notificationManager.cancel(notificationId)
    }
}
