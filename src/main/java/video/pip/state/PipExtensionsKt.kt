/*
 * Turns a VideoPlayerState into Picture-in-Picture RemoteAction buttons, each firing a broadcast
 * Intent whose action string carries a random prefix made once per process. The getters expose
 * those strings so a receiver can match the Intents. buildActions picks which buttons appear and
 * in what order, using createAction for icon, label and an immutable PendingIntent.
 */
package video.pip.state

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.util.UUID
import net.bravatec.livephish.R

/**
 * Each button gets its own request code, which together with its Intent identifies its
 * PendingIntent.
 */
private const val PREVIOUS_REQUEST_CODE = 1201
private const val NEXT_REQUEST_CODE = 1202
private const val PLAY_REQUEST_CODE = 1203
private const val PAUSE_REQUEST_CODE = 1204

/**
 * Generated once per process, so the action strings differ on every start; receivers must read
 * them through the getters rather than hard-code them.
 */
private val ACTION_PREFIX = UUID.randomUUID().toString()
private val ACTION_PREVIOUS = "$ACTION_PREFIX.ACTION_PREVIOUS"
private val ACTION_NEXT = "$ACTION_PREFIX.ACTION_NEXT"
private val ACTION_PLAY = "$ACTION_PREFIX.ACTION_PLAY"
private val ACTION_PAUSE = "$ACTION_PREFIX.ACTION_PAUSE"

fun getPreviousAction(): String = ACTION_PREVIOUS

fun getNextAction(): String = ACTION_NEXT

fun getPlayAction(): String = ACTION_PLAY

fun getPauseAction(): String = ACTION_PAUSE

/**
 * The title string serves as both the action's title and its content description.
 */
private fun createAction(
    context: Context,
    requestCode: Int,
    @DrawableRes drawableResId: Int,
    @StringRes titleResId: Int,
    action: String
) = RemoteAction(
    Icon.createWithResource(context, drawableResId),
    context.getString(titleResId),
    context.getString(titleResId),
    PendingIntent.getBroadcast(
        context,
        requestCode,
        Intent(action),
        PendingIntent.FLAG_IMMUTABLE
    )
)

/**
 * Build PiP actions from the player state.
 */
fun VideoPlayerState.buildActions(context: Context): List<RemoteAction> {
    // Insertion order sets the on-screen order: with chapters it is previous, play or pause, next;
    // with no chapters only the play or pause button appears.
    val actions = mutableListOf<RemoteAction>()

    if (chapters.isNotEmpty()) {
        actions.add(
            createAction(
                context = context,
                requestCode = PREVIOUS_REQUEST_CODE,
                drawableResId = R.drawable.exo_controls_rewind,
                titleResId = R.string.exo_controls_previous_description,
                action = ACTION_PREVIOUS
            ).apply {
                // The skip button stays in the list but is shown disabled when no chapter lies in
                // that direction.
                isEnabled = canSkipToPreviousChapter
            }
        )
    }

    // Shows pause while playback is wanted, even during buffering because isBuffering is not
    // checked, and play otherwise.
    if (shouldPlayWhenReady) {
        actions.add(
            createAction(
                context = context,
                requestCode = PAUSE_REQUEST_CODE,
                drawableResId = R.drawable.exo_controls_pause,
                titleResId = R.string.exo_controls_pause_description,
                action = ACTION_PAUSE
            )
        )
    } else {
        actions.add(
            createAction(
                context = context,
                requestCode = PLAY_REQUEST_CODE,
                drawableResId = R.drawable.exo_controls_play,
                titleResId = R.string.exo_controls_play_description,
                action = ACTION_PLAY
            )
        )
    }

    if (chapters.isNotEmpty()) {
        actions.add(
            createAction(
                context = context,
                requestCode = NEXT_REQUEST_CODE,
                drawableResId = R.drawable.exo_controls_fastforward,
                titleResId = R.string.exo_controls_next_description,
                action = ACTION_NEXT
            ).apply {
                isEnabled = canSkipToNextChapter
            }
        )
    }

    return actions
}
