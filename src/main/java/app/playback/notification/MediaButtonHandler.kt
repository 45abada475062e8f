/*
 * Handles a media button intent by building a simple notification from NotificationSpec values and
 * starting PlaybackService in the foreground with it. Any other intent does nothing.
 */
package app.playback.notification

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import cast.NotificationSpec
import timber.log.Timber
import net.bravatec.playback2.session.PlaybackService
import playback.util.startForegroundCompat
import androidx.core.app.NotificationCompat

/**
 * Handles media button intents by starting the [PlaybackService] in the foreground with a
 * basic notification
 */
class MediaButtonHandler(
    private val context: Context,
    private val notificationConfigurator: NotificationSpec
) {

    private fun startForegroundWithNotification(service: PlaybackService) {
        val largeIcon = BitmapFactory.decodeResource(
            context.resources,
            notificationConfigurator.smallIconRes
        )

        val notification = NotificationCompat.Builder(context, notificationConfigurator.channelId)
            .setSmallIcon(notificationConfigurator.badgeIconRes)
            .setLargeIcon(largeIcon)
            .setContentTitle(context.getString(notificationConfigurator.colorRes))
            .setContentText(context.getString(notificationConfigurator.titleRes))
            .setContentIntent(notificationConfigurator.contentIntent)
            .build()

        // Chooses the foreground call by API level. S and above use the startForegroundCompat
        // helper. Q through R pass the media-playback service type. Older versions use the
        // two-argument form, which takes no type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service.startForegroundCompat(
                notificationConfigurator.actionCount,
                notification
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(
                notificationConfigurator.actionCount,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            service.startForeground(notificationConfigurator.actionCount, notification)
        }
    }

    /**
     * A null intent, or any action other than ACTION_MEDIA_BUTTON, returns without touching the
     * service.
     */
    fun handleMediaButton(intent: Intent?, service: PlaybackService) {
        when (intent?.action) {
            Intent.ACTION_MEDIA_BUTTON -> {
                Timber.tag("Playback2Tag").i("Handling media button intent from ${intent?.`package`}")
                startForegroundWithNotification(service)
            }
            else -> return
        }
    }
}
