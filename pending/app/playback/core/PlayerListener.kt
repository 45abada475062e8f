package app.playback.core

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.f1_2
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.s0_2
import org.json.JSONObject

/**
 * Every callback has an empty default body, so an implementation overrides only the events it
 * needs.
 */
interface PlayerListener {
    fun onReady() {
    }

    fun onBufferingChanged(isBuffering: Boolean) {
    }

    fun onFormatChanged(format: o0_2) {
    }

    fun onMediaItemTransition(mediaItem: s0_2, reason: Int) {
    }

    fun onQueueChanged(oldQueue: List<s0_2>, newQueue: List<s0_2>) {
    }

    fun onPositionDiscontinuity(
        oldPosition: f1_2.l_2,
        newPosition: f1_2.l_2,
        reason: Int,
    ) {
    }

    fun onQueueReset(queue: List<s0_2>) {
    }

    fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
    }

    fun onPlaybackStateChanged(state: Int) {
    }

    /**
     * error is nullable, so an override must handle a call that carries no exception.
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
        onBufferingChanged(mode == 2)
    }

    /**
     * customData is nullable, so implementations must accept a call with no JSON payload.
     */
    fun onCustomDataReceived(customData: JSONObject?) {
    }

    /**
     * Called when the live media item changes.
     * @param liveMediaItem L'item en direct, ou null.
     */
    fun onLiveMediaItemChanged(liveMediaItem: s0_2?) {
    }
}
