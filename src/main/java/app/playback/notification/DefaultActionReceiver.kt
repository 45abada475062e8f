/*
 * Defines the notification's custom playback actions as broadcast intents, decides which ones to
 * show, and routes taps to the actions manager or the cast controller. getCustomActions turns
 * NotificationActionsManager.actions into names and adds stop-cast while casting.
 * createCustomActions builds an Action for each name. onCustomAction maps a received name back to
 * a PlaybackAction. The four public getters let CustomNotificationManager find names for the
 * compact view.
 */
package app.playback.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.auto.R2
import app.cast.CastController
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import java.util.UUID
import androidx.annotation.StringRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

/**
 * A [PlayerNotificationManager.CustomActionReceiver] for listening to and handling notification
 * actions built for the needs of the app
 */
class DefaultActionReceiver(
    private val context: Context,
    private val castSessionManager: CastController,
    private val notificationActionsManager: NotificationActionsManager
) : PlayerNotificationManager.CustomActionReceiver {

    companion object {
        private const val REQUEST_CODE = 780
        /**
         * The UUID is generated once, when the companion is initialized, and starts every action
         * string. The names therefore differ on each process start, and onCustomAction matches
         * only strings built in the same process.
         */
        private val uniqueActionPrefix = UUID.randomUUID().toString()
        private val actionPlay = "${uniqueActionPrefix}net.bravatec.playback2.ACTION_PLAY"
        private val actionPause = "${uniqueActionPrefix}net.bravatec.playback2.ACTION_PAUSE"
        private val actionNext = "${uniqueActionPrefix}net.bravatec.playback2.ACTION_NEXT"
        private val actionPrevious = "${uniqueActionPrefix}net.bravatec.playback2.ACTION_PREVIOUS"
        private val actionStop = "${uniqueActionPrefix}net.bravatec.playback2.ACTION_STOP"
        private val actionStopCast = "${uniqueActionPrefix}net.bravatec.playback2.ACTION_STOP_CAST"

        /**
         * Only these four names are public, for compact-view lookup; the stop and stop-cast names
         * stay private.
         */
        val playAction get() = actionPlay
        val pauseAction get() = actionPause
        val nextAction get() = actionNext
        val previousAction get() = actionPrevious
    }

    private fun createAction(
        @DrawableRes actionDrawableResId: Int,
        @StringRes actionTitleResId: Int,
        action: String
    ): NotificationCompat.Action {
        // Every action shares REQUEST_CODE, but the intents differ by action string, so each
        // PendingIntent stays distinct rather than replacing another.
        val intent = Intent(action)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Action(
            actionDrawableResId,
            context.getString(actionTitleResId),
            pendingIntent
        )
    }

    /**
     * The when is exhaustive over the enum, so adding a PlaybackAction constant stops compilation
     * here until it is given a name.
     */
    private fun PlaybackAction.actionName(): String {
        return when (this) {
            PlaybackAction.SEEK_TO_PREVIOUS -> previousAction
            PlaybackAction.PLAY -> playAction
            PlaybackAction.PAUSE -> pauseAction
            PlaybackAction.SEEK_TO_NEXT -> nextAction
            PlaybackAction.STOP -> actionStop
        }
    }

    /**
     * Names follow the order of notificationActionsManager.actions, and stop-cast is added last.
     * For example, [PLAY, SEEK_TO_NEXT] while casting gives [play, next, stopCast].
     */
    override fun getCustomActions(player: Player): MutableList<String> {
        val actions = notificationActionsManager.actions.map { it.actionName() }.toMutableList()

        if (castSessionManager.isCasting()) {
            actions.add(actionStopCast)
        }

        return actions
    }

    /**
     * Builds all six entries whatever getCustomActions lists, so each name it can return has an
     * Action.
     */
    override fun createCustomActions(
        context: Context,
        instanceId: Int
    ): MutableMap<String, NotificationCompat.Action> {
        return mutableMapOf(
            actionPlay to createAction(
                R2.drawable.playIcon,
                R2.stringRes.playTitle,
                actionPlay
            ),
            actionPause to createAction(
                R2.drawable.pauseIcon,
                R2.stringRes.pauseTitle,
                actionPause
            ),
            actionPrevious to createAction(
                R2.drawable.previousIcon,
                R2.stringRes.previousTitle,
                actionPrevious
            ),
            actionNext to createAction(
                R2.drawable.nextIcon,
                R2.stringRes.nextTitle,
                actionNext
            ),
            actionStop to createAction(
                R2.drawable.stopIcon,
                R2.stringRes.stopTitle,
                actionStop
            ),
            actionStopCast to createAction(
                R2.drawable.stopCastIcon,
                R2.stringRes.stopCastTitle,
                actionStopCast
            )
        )
    }

    /**
     * Strings that match none of the six names reach the empty else branch and are ignored.
     */
    override fun onCustomAction(player: Player, action: String, intent: Intent) {
        when (action) {
            actionPlay -> notificationActionsManager.performAction(PlaybackAction.PLAY)
            actionPause -> notificationActionsManager.performAction(PlaybackAction.PAUSE)
            actionPrevious -> notificationActionsManager.performAction(PlaybackAction.SEEK_TO_PREVIOUS)
            actionNext -> notificationActionsManager.performAction(PlaybackAction.SEEK_TO_NEXT)
            actionStop -> notificationActionsManager.performAction(PlaybackAction.STOP)
            // Stop-cast bypasses the actions manager and calls the cast controller directly with
            // true.
            actionStopCast -> castSessionManager.stopCasting(true)
            else -> {}
        }
    }
}
