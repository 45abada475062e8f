/*
 * Decides how a track should look by comparing it with the player's current item and position,
 * then with its playing, play-when-ready, retry and mute flags. A suspend variant switches to the
 * main dispatcher before asking.
 */
package trackstate

import app.playback.core.PlayerControl
import app.playback.state2.RetryStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

class TrackStateProvider @Inject constructor(
    private val playbackManager: PlayerControl,
    private val retryStateManager: RetryStateManager
) {

    @MainThread
    fun resolveTrackState(
        trackId: String?,
        index: Int,
        isForExposedOrder: Boolean = false
    ): TrackState {
        // Checks run in order: playing beats loading, loading beats paused. For example, a
        // matching id at index 3 with current index 3, not playing and playWhenReady true gives
        // Loading. The same case, not retrying, not muted and without playWhenReady, gives Paused.
        val currentTrackId = playbackManager.currentMediaItem.mediaId
        return when {
            trackId != currentTrackId -> TrackState.None
            // An index of -1 matches any position
            index == -1 || index == when(isForExposedOrder) {
                true -> playbackManager.playbackState
                false -> playbackManager.currentMediaItemIndex
            } -> when {
                playbackManager.isPlaying -> TrackState.Playing
                playbackManager.playWhenReady || retryStateManager.isRetryingState() -> TrackState.Loading
                !playbackManager.isMuted -> TrackState.Paused

                else -> TrackState.None
            }

            else -> TrackState.None
        }
    }

    /**
     * Runs resolveTrackState on the main dispatcher, passing playerState as the index with the
     * default position comparison.
     */
    @WorkerThread
    suspend fun getTrackStateOnMain(trackId: String?, playerState: Int): TrackState {
        return withContext(Dispatchers.Main) {
            resolveTrackState(trackId, playerState)
        }
    }
}
