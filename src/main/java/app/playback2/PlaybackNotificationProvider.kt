/*
 * Supplies the fixed channel, icon and text resources for the playback notification and builds the
 * activity intents it fires. Each intent getter creates its PendingIntent on access. The delete
 * intent picks its target from the player's current media: video goes to the video player with a
 * config built from that media, and anything else goes to the main activity. Every intent is built
 * by one helper using a single request code.
 */
package app.playback2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.playback.core.PlayerControl
import app.playback.media.getContainerId
import app.playback.media.getPlaybackSourceData
import app.playback.media.isActiveContent
import app.playback.media.isVideo
import app.video.ContentStates
import app.video.VideoPlayerConfig
import app.video.util.putVideoConfig
import cast.NotificationSpec
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.login.LoginActivity
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.video.VideoPlayerActivity

/**
 * Provides configuration details for the playback notification,
 * such as its channel ID, texts, icons and intents.
 *
 * @property context The application context.
 * @property playbackManager The playback manager.
 */
class PlaybackNotificationProvider(
    private val context: Context,
    private val playbackManager: PlayerControl,
) : NotificationSpec {

    companion object {
        private const val NOTIFICATION_ID = 376
        private const val CHANNEL_ID = "net.bravatec.playback.MUSIC_CHANNEL_ID"
        private const val REQUEST_CODE = 800
    }

    /**
     * All intents share REQUEST_CODE but target different activity classes, so they remain
     * distinct PendingIntents. A repeat request for the same class replaces the existing extras
     * because of FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE stops the sender from filling in the intent.
     */
    private fun createPendingIntent(
        activityClass: Class<out Activity>,
        extras: Bundle = Bundle.EMPTY,
    ): PendingIntent =
        PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            Intent(context, activityClass)
                .putExtras(extras),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    private fun createVideoPlayerIntent(): PendingIntent {
        val mediaItem = playbackManager.playbackParameters
        // Active content maps to ContentStates.Active and anything else to ContentStates.Idle. The
        // config also carries the source data and container id from the same media item.
        val contentType =
            if (mediaItem.isActiveContent()) {
                ContentStates.Active
            } else {
                ContentStates.Idle
            }
        val videoPlayerConfig = VideoPlayerConfig(
            videoContentType = contentType,
            playbackSource = mediaItem.getPlaybackSourceData(),
            containerId = mediaItem.getContainerId()
        )
        return createPendingIntent(
            VideoPlayerActivity::class.java,
            Bundle().putVideoConfig(videoPlayerConfig)
        )
    }

    /**
     * Tapping the notification opens LoginActivity whatever is playing.
     */
    override val contentIntent: PendingIntent
        get() = createPendingIntent(LoginActivity::class.java)

    @get:DrawableRes
    override val smallIconRes: Int
        get() = R.drawable.ic_notification_audio

    @get:StringRes
    override val titleRes: Int
        get() = R.string.notification_trampoline_text

    override val channelId: String
        get() = CHANNEL_ID

    override val actionCount: Int
        get() = NOTIFICATION_ID

    override val deleteIntent: PendingIntent?
        get() = if (playbackManager.playbackParameters.isVideo()) {
            createVideoPlayerIntent()
        } else {
            createPendingIntent(MainActivity::class.java)
        }

    @get:StringRes
    override val largeIconRes: Int
        get() = R.string.notification_channel_description

    @get:DrawableRes
    override val badgeIconRes: Int
        get() = R.drawable.ic_notification

    @get:StringRes
    override val actionLabelRes: Int
        get() = R.string.notification_channel

    @get:StringRes
    override val colorRes: Int
        get() = R.string.app_name
}
