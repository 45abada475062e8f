/*
 * Saves the user's playback queue and restores it later. Player events trigger a save: a queue
 * change, an enabled change, a pause or playback stopping. Each save snapshots the queue, then on
 * the IO dispatcher writes its tracks to the DAO and its index, position, shuffle and repeat
 * settings to state storage. On restore, both stored track orders are read back and applied on the
 * main thread, but only when the player looks idle and is not casting. Events arrive only between
 * init and release.
 */
package playback.state

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.cast.CastController
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.queue.QueueTrackDao
import app.scale.Lifecycle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import core.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.queue.QueueMediaItemHelper
import playback.util.uuid
import player.queue.QueueInfo
import player.queue.QueueStateStore

class QueueStateManager(
    private val coroutineScope: CoroutineScope,
    private val userIdProvider: TextProvider,
    private val playbackManager: PlayerControl,
    private val queueManager: QueueStateStore,
    private val queueDao: QueueTrackDao,
    private val castSessionManager: CastController,
    private val playbackStateStorage: PlaybackStateStore,
    private val queueConverter: TrackMediaMapper,
    private val queueMediaItemHelper: QueueMediaItemHelper
) : PlayerListener, Lifecycle {

    /**
     * Placeholder items are not saved. The queue info is read on the calling thread, so the IO job
     * writes the state from the moment of the event.
     */
    private fun maybeSaveState() {
        if (queueMediaItemHelper.isPlaceholder(playbackManager.currentMediaItem)) return
        val queueInfo = queueManager.queueInfo ?: return
        coroutineScope.launch(Dispatchers.IO) {
            saveQueueInfo(queueInfo)
        }
    }

    private suspend fun saveQueueInfo(queueInfo: QueueInfo) {
        val userId = userIdProvider.name
        // Each original item records its own position and where its uuid sits in the exposed list.
        // For example, original [A,B,C] exposed as [C,A,B] gives A 0/1, B 1/2 and C 2/0.
        // indexOfFirst yields -1 when the uuid is missing.
        val queueTracks = queueInfo.originalItemsView.mapIndexed { index, originalMediaItem ->
            val exposedIndex = queueInfo.items.indexOfFirst { it.uuid == originalMediaItem.uuid }

            queueConverter.toQueueTrack(
                mediaItem = originalMediaItem,
                originalIndex = index,
                exposedIndex = exposedIndex,
                userId = userId
            )
        }

        // Deleting before inserting replaces the stored tracks rather than merging them with the
        // last save.
        queueDao.deleteAll()
        queueDao.insertAll(queueTracks)

        playbackStateStorage.setStartIndex(queueInfo.index)
        playbackStateStorage.setPosition(queueInfo.positionValue)
        playbackStateStorage.setShuffleEnabled(queueInfo.isShuffleEnabled)
        playbackStateStorage.setRepeatMode(queueInfo.repeatModeCode)
    }

    private suspend fun shouldRestore(): Boolean {
        // The player is queried on the main dispatcher even though the caller runs on IO.
        return withContext(Dispatchers.Main) {
            // Repeat-one with an EMPTY current item counts as ended playback, and this restores
            // even while casting.
            val playbackEnded = playbackManager.repeatMode == Player.REPEAT_MODE_ONE &&
                    playbackManager.currentMediaItem == MediaItem.EMPTY

            val queueEmpty = playbackManager.queue.isEmpty() &&
                    !playbackManager.isPlaying()


            val isCasting = castSessionManager.isCasting

            // For example, an empty queue that is not playing restores when not casting. The same
            // state skips restore while a cast session is active.
            return@withContext playbackEnded || (queueEmpty && !isCasting)
        }
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        super.onEnabledChanged(isEnabled)
        maybeSaveState()
    }

    override fun onQueueChanged(
        oldQueue: MutableList<MediaItem>,
        newQueue: MutableList<MediaItem>
    ) {
        super.onQueueChanged(oldQueue, newQueue)
        maybeSaveState()
    }

    override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        // Only the switch to not playing saves, so resuming does not trigger a write.
        if (!shouldPlayWhenReady) {
            maybeSaveState()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (!isPlaying) {
            maybeSaveState()
        }
    }

    override fun init() {
        playbackManager.addListener(this)
    }

    override fun release() {
        playbackManager.removeListener(this)
    }

    suspend fun maybeRestoreQueue() {
        withContext(Dispatchers.IO) {
            if (!shouldRestore()) return@withContext
            val userId = userIdProvider.name
            // Both queries start at once and are awaited inside the withContext scope. A failure
            // in either one propagates out of this call.
            val exposedTracksAsync = async { queueDao.getExposedQueue(userId) }
            val originalTracksAsync = async { queueDao.getOriginalQueue(userId) }
            val exposedQueueMediaItems = exposedTracksAsync.await()
                .map { queueConverter.toMediaItem(it) }

            val originalQueueMediaItems = originalTracksAsync.await()
                .map { queueConverter.toMediaItem(it) }

            // If no exposed tracks are stored, nothing is applied, even when original tracks
            // exist.
            if (exposedQueueMediaItems.isNotEmpty()) {
                val queueInfo = QueueInfo(
                    items = exposedQueueMediaItems,
                    originalItems = originalQueueMediaItems,
                    index = playbackStateStorage.startIndex,
                    position = playbackStateStorage.position,
                    isShuffleEnabled = playbackStateStorage.isShuffleEnabled,
                    repeatModeCode = playbackStateStorage.repeatMode
                )

                withContext(Dispatchers.Main) {
                    // The snapshot is applied on the main dispatcher, as the player reads are.
                    queueManager.applyQueueInfo(queueInfo)
                }
            }
        }
    }

    fun isPlaybackStateOpened(): Boolean {
        return playbackStateStorage.isFullscreenPlayerOpened
    }

    fun setPlaybackStateOpened(isOpened: Boolean) {
        playbackStateStorage.setFullscreenPlayerOpened(isOpened)
    }

    /**
     * The lifecycleScope job is cancelled when the activity is destroyed, which can cut a restore
     * short.
     */
    fun maybeRestoreQueueAsync(activity: ComponentActivity) = activity.lifecycleScope.launch {
        maybeRestoreQueue()
    }
}
