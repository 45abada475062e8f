/*
 * Subclasses the ExoPlayer notification manager so that three things change. When a custom action
 * receiver is set, its action list is used. The compact view shows only the previous, pause, play
 * and next actions. The notification stays ongoing while a media item is loaded. The private
 * constructor allows creation only through the nested builder, whose build() passes each field it
 * has gathered to this class.
 */
package app.playback.notification

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import androidx.annotation.IntRange

/**
 * An [PlayerNotificationManager] for implementing all the necessary callback and override methods
 * for building individual notifications customized for the needs of the app
 *
 * @see PlayerNotificationManager
 */
class CustomNotificationManager private constructor(
    context: Context,
    channelId: String,
    notificationId: Int,
    mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter,
    notificationListener: PlayerNotificationManager.NotificationListener?,
    private val customActionReceiver: PlayerNotificationManager.CustomActionReceiver?,
    smallIconResourceId: Int,
    playActionIconResourceId: Int,
    pauseActionIconResourceId: Int,
    stopActionIconResourceId: Int,
    rewindActionIconResourceId: Int,
    fastForwardActionIconResourceId: Int,
    previousActionIconResourceId: Int,
    nextActionIconResourceId: Int,
    groupKey: String?
) : PlayerNotificationManager(
    context,
    channelId,
    notificationId,
    mediaDescriptionAdapter,
    notificationListener,
    customActionReceiver,
    smallIconResourceId,
    playActionIconResourceId,
    pauseActionIconResourceId,
    stopActionIconResourceId,
    rewindActionIconResourceId,
    fastForwardActionIconResourceId,
    previousActionIconResourceId,
    nextActionIconResourceId,
    groupKey
) {
    /**
     * Checks names in a fixed order (previous, pause, play, next) and skips any that are absent,
     * so the result follows this order and not the order of the list. For example, actionNames
     * [next, previous, stop] gives [1, 0], and a list with none of the four gives an empty array.
     */
    override fun getActionIndicesForCompactView(
        actionNames: List<String>,
        player: Player
    ): IntArray {
        val previousActionNameIndex = actionNames.indexOf(DefaultActionReceiver.previousAction)
        val pauseActionNameIndex = actionNames.indexOf(DefaultActionReceiver.pauseAction)
        val playActionNameIndex = actionNames.indexOf(DefaultActionReceiver.playAction)
        val nextActionNameIndex = actionNames.indexOf(DefaultActionReceiver.nextAction)

        val indices = mutableListOf<Int>()
        if (previousActionNameIndex != -1) indices.add(previousActionNameIndex)
        if (pauseActionNameIndex != -1) indices.add(pauseActionNameIndex)
        if (playActionNameIndex != -1) indices.add(playActionNameIndex)
        if (nextActionNameIndex != -1) indices.add(nextActionNameIndex)

        return indices.toIntArray()
    }

    /**
     * A non-null receiver's list replaces the default actions entirely. Each returned name needs a
     * matching Action from that receiver's createCustomActions.
     */
    override fun getActions(player: Player): List<String> {
        return customActionReceiver?.getCustomActions(player) ?: super.getActions(player)
    }

    /**
     * This can only widen the base result. The notification stays ongoing whenever player.currentMediaItem is
     * non-null.
     */
    override fun getOngoing(player: Player): Boolean {
        val hasCurrentItem = player.currentMediaItem != null
        return super.getOngoing(player) || hasCurrentItem
    }

    /**
     * Only build() differs from the base builder, so callers get a CustomNotificationManager.
     * notificationId must be at least 1.
     */
    class CustomNotificationBuilder(
        context: Context,
        @IntRange(from = 1) notificationId: Int,
        channelId: String
    ) : PlayerNotificationManager.Builder(
        context,
        notificationId,
        channelId
    ) {
        /**
         * Reads the fields that the base builder's setters filled in, so every setter must run
         * before build().
         */
        override fun build(): PlayerNotificationManager {
            return CustomNotificationManager(
                context,
                channelId,
                notificationId,
                mediaDescriptionAdapter,
                notificationListener,
                customActionReceiver,
                smallIconResourceId,
                playActionIconResourceId,
                pauseActionIconResourceId,
                stopActionIconResourceId,
                rewindActionIconResourceId,
                fastForwardActionIconResourceId,
                previousActionIconResourceId,
                nextActionIconResourceId,
                groupKey
            )
        }
    }
}
