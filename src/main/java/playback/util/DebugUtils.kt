/*
 * Builds readable log text for playback state and incoming intents. A private extension turns a
 * numeric playback state into a word, toLogString joins that word with the queue id, positions,
 * update time and action flags, and logIntent writes intent details through Timber under a fixed
 * tag.
 */
package playback.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import timber.log.Timber
import net.bravatec.playback2.session.PlaybackService

object DebugUtils {
    /**
     * Any value outside the ten listed constants yields "unknown" instead of throwing.
     */
    private fun Int.stateName(): String {
        return when (this) {
            PlaybackStateCompat.STATE_NONE -> "none"
            PlaybackStateCompat.STATE_STOPPED -> "stopped"
            PlaybackStateCompat.STATE_PAUSED -> "paused"
            PlaybackStateCompat.STATE_PLAYING -> "playing"
            PlaybackStateCompat.STATE_BUFFERING -> "buffering"
            PlaybackStateCompat.STATE_ERROR -> "error"
            PlaybackStateCompat.STATE_CONNECTING -> "connecting"
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> "skipping to previous"
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> "skipping to next"
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> "skipping to queue item"
            else -> "unknown"
        }
    }

    /**
     * A playing state reads like "State: playing, active id: 3, position: 1200, buffered: 5000,
     * last update time: ..., actions: 518", with actions left as the raw bit mask.
     */
    fun PlaybackStateCompat.toLogString(): String {
        val builder = StringBuilder()
        builder.append("State: ${state.stateName()}, ")
        builder.append("active id: ${activeQueueItemId}, ")
        builder.append("position: $position, buffered: $bufferedPosition, ")
        builder.append("last update time: $lastPositionUpdateTime, ")
        builder.append("actions: $actions")
        return builder.toString()
    }

    fun logIntent(
        context: Context,
        prefix: String,
        intent: Intent?,
    ) {
        // Intents addressed to PlaybackService itself are skipped. A null intent never matches,
        // because its component is null, so it is logged with every field shown as null.
        val componentName = ComponentName(context, PlaybackService::class.java)
        if (intent?.component == componentName) {
            return
        }

        val builder = StringBuilder()
        builder.append("$prefix ")
        builder.append("intent from ${intent?.`package`}, ")
        builder.append("action: ${intent?.action}, ")
        builder.append("data: ${intent?.data}, ")
        builder.append("component: ${intent?.component?.flattenToString()}")
        Timber.tag("Playback2Tag").i(builder.toString())
    }
}
