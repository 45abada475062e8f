package app.playback.model

import app.playback.state.MediaPlaybackState

data class FinishPlaybackState(
    val mediaPlaybackState: MediaPlaybackState,
    val previousMediaPlaybackState: MediaPlaybackState?,
    val finishPlaybackReason: PlaybackEndReason,
) {
    /** True when the container changed after the current item had played through its whole duration. */
    fun isFinishedAtContainerEnd(): Boolean {
        val duration = mediaPlaybackState.mediaInfo.duration
        // A null duration never counts as finished, and a position equal to the duration counts as
        // played through.
        return finishPlaybackReason == PlaybackEndReason.ContainerChange &&
            (duration != null) && (duration.toLong() <= mediaPlaybackState.compatState.position)
    }
}
