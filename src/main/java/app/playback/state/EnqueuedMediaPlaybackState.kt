/*
 * Pairs a newly accepted player state with the one accepted before it, and works out from the pair
 * whether playback moved to a different track.
 */
package app.playback.state

data class EnqueuedMediaPlaybackState(private val mediaPlaybackState: MediaPlaybackState,
                                      private val previousPlaybackState: MediaPlaybackState?) {

    val currentState: MediaPlaybackState
        get() = mediaPlaybackState

    val previousState
        get() = previousPlaybackState

    /**
     * True only for a positive duration not above compatState.position. A null or zero duration gives
     * false.
     */
    val isFinished: Boolean
        get() = mediaPlaybackState.mediaInfo.duration?.let { duration ->
            duration > 0 && duration <= mediaPlaybackState.compatState.position
        } ?: false

    /**
     * True when there is no previous state, or when the container id or activeQueueItemId differs
     * between the two, e.g. queue item 3 to 4 in the same container.
     */
    val isTrackChanged
        get() = previousPlaybackState?.let {
            val containerChanged = it.mediaInfo.containerId != mediaPlaybackState.mediaInfo.containerId
            containerChanged || it.compatState.activeQueueItemId != mediaPlaybackState.compatState.activeQueueItemId
        } ?: true
}
