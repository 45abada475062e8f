/*
 * Saves the player's queue and position whenever playback stops, and rebuilds that queue from the
 * saved state later. As a PlayerListener registered on PlayerControl, it writes a PlayerState to
 * the repository on each stop, but not for video, radio or live audio. Radio and live audio also
 * clear any saved state. restorePlaybackState reads that state back, converts the container into
 * MediaItems, and restores their saved order. It then applies the queue on the main thread. The
 * shuffle property is written into the saved state's isFspOpened field and is checked by
 * canRestore.
 */
package app.playback.state2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.cast.CastController
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.MediaItemConverter
import app.playback.media.isLiveAudio
import app.playback.media.isRadio
import app.playback.media.isVideo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.bravatec.livephish.player.staterestore.PlayerState
import net.bravatec.livephish.player.staterestore.PlayerStateRepository
import playback.wrapper.ActiveContainerProvider
import player.queue.QueueInfo
import player.queue.QueueStateStore

class PlaybackStateManager(
    private val containerProvider: ActiveContainerProvider,
    private val stateRepository: PlayerStateRepository,
    private val playbackManager: PlayerControl,
    private val castSessionManager: CastController,
    private val queueManager: QueueStateStore,
    private val mediaItemConverter: MediaItemConverter,
) : PlayerListener {

    /**
     * Besides holding the value, each assignment rewrites an existing saved state with isFspOpened
     * set to it; when nothing is saved, nothing is written.
     */
    var shuffle: Boolean = false
        set(value) {
            field = value
            stateRepository.load()?.let { state ->
                stateRepository.save(state.copy(isFspOpened = value))
            }
        }
    var restoring: Boolean = false

    /**
     * Runs only when playback stops; becoming active returns at once.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) return
        val currentMediaItem = playbackManager.playbackParameters
        // Radio and live audio are never kept for restore, so any earlier saved state is cleared
        // as well.
        if (currentMediaItem.isRadio() || currentMediaItem.isLiveAudio()) {
            clearSavedState()
        }
        if (
            currentMediaItem.isVideo() || currentMediaItem.isRadio() || currentMediaItem.isLiveAudio()
        ) {
            return
        }
        // Nothing is saved unless there is both queue info and a container built from the exposed
        // items.
        val queue = queueManager.queueInfo ?: return
        val container = containerProvider.buildContainer(queue.exposedItems) ?: return
        val currentState = playbackManager.currentMediaItemIndex
        val currentPosition = playbackManager.currentPosition
        Logger.logInfo("Saving playback state for ${container.title}: [$currentState, $currentPosition]")
        // trackIds keeps the original order of the queue, so a restore can rebuild it even when
        // the exposed order is shuffled.
        stateRepository.save(
            PlayerState(
                container = container,
                index = currentState,
                position = currentPosition,
                isFspOpened = shuffle,
                shuffle = playbackManager.isShuffleModeEnabled,
                repeat = playbackManager.repeatMode,
                trackIds = queue.originalItems.map { it.mediaId },
            ),
        )
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // When playback ends and the player is not prepared, on-demand audio is moved back to the
        // start; video, radio and live audio are left as they are.
        if (playbackState == Player.STATE_ENDED && !playbackManager.isPrepared) {
            val metadata = playbackManager.playbackParameters
            if (metadata.isLiveAudio() || metadata.isRadio() || metadata.isVideo()) return
            playbackManager.seekTo(0L)
        }
    }

    fun canRestore(): Boolean {
        val playerState = stateRepository.load() ?: return false
        // Requires saved state whose isFspOpened is true while this manager's shuffle property is
        // false.
        return (playerState.isFspOpened && !shuffle)
    }

    fun isRestorable(): Boolean {
        // Restoring is offered only into an empty, idle, non-casting player that has saved state.
        return playbackManager.queue.isEmpty() &&
                !playbackManager.isPlaying &&
                !castSessionManager.isCasting() &&
                stateRepository.load() != null
    }

    fun registerListener() {
        playbackManager.addListener(this)
    }

    fun unregisterListener() {
        playbackManager.removeListener(this)
    }

    fun clearSavedState() {
        stateRepository.clear()
    }

    suspend fun restorePlaybackState() {
        val savedState = stateRepository.load() ?: return
        val mediaItems: List<MediaItem> = mediaItemConverter.createFromContainer(
            savedState.container, null, addedVia = restoredSource
        )
        // Puts the items in saved-id order and drops ids with no match; with no saved ids, the
        // converter order is used.
        val sortedMediaItems: List<MediaItem> =
            savedState.trackIds
                ?.mapNotNull { queueId -> mediaItems.firstOrNull { queueId == it.mediaId } }
                ?: mediaItems
        // For example, five converted items with one saved id missing give four sorted items, so
        // the restore stops.
        if (mediaItems.size != sortedMediaItems.size) {
            Logger.logError(
                throwable = IllegalStateException(), message = "Incomplete info to restore"
            )
            return
        }
        // Exposed items keep the converter's order and original items the saved order; a null
        // shuffle counts as off and a null repeat as 0.
        val queueInfo = QueueInfo(
            exposedItems = mediaItems,
            originalItems = sortedMediaItems,
            startIndex = savedState.index,
            position = savedState.position,
            shuffleModeEnabled = savedState.shuffle == true,
            repeatMode = savedState.repeat ?: 0
        )

        // The queue is applied on the main thread, even though the caller below runs this on the
        // IO dispatcher.
        withContext(Dispatchers.Main) {
            queueManager.applyQueueInfo(queueInfo)
        }
    }

    fun restorePlaybackStateAsync(activity: AppCompatActivity) {
        // Runs on the activity's lifecycleScope, so the restore is cancelled when that lifecycle
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            restorePlaybackState()
        }
    }

    companion object {
        /**
         * Passed as addedVia to mark items rebuilt from saved state.
         */
        private const val restoredSource = "restored"
    }
}
