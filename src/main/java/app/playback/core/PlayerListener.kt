/*
 * Defines callbacks for player events such as readiness, buffering, format and state changes,
 * queue edits, position jumps, errors and live item changes. Every method has an empty default
 * body, so an implementer overrides only the events it cares about. Instances are registered
 * through PlayerControl.addListener and removed with removeListener.
 */
package app.playback.core

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import org.json.JSONObject

interface PlayerListener {
    fun onReady() {
    }

    fun onBufferingChanged(isBuffering: Boolean) {
    }

    fun onFormatChanged(format: Format) {
    }

    fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
    }

    /**
     * Receives both the previous and the new queue, so a listener can compare them without keeping
     * its own copy.
     */
    fun onQueueChanged(oldQueue: List<MediaItem>, newQueue: List<MediaItem>) {
    }

    /**
     * Both positions are Player.PositionInfo objects, and reason is an Int code that says what
     * caused the jump.
     */
    fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }

    fun onQueueReset(queue: List<MediaItem>) {
    }

    fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
    }

    fun onPlaybackStateChanged(state: Int) {
    }

    /**
     * The error parameter is nullable, so a handler must accept a call without an exception.
     */
    fun onPlayerError(error: PlaybackException?) {
    }

    fun onPlayerStopped() {
    }

    fun onEnabledChanged(isEnabled: Boolean) {
    }

    fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    fun onRepeatModeChanged(mode: Int) {
    }

    fun onCustomDataReceived(customData: JSONObject?) {
    }

    /**
     * Called when the live media item changes.
     * @param liveMediaItem L'item en direct, ou null.
     */
    fun onLiveMediaItemChanged(liveMediaItem: MediaItem?) {
    }
}
