/*
 * Records each media item the player moves away from into a per-user history store, and keeps that
 * store at 100 entries. Position callbacks arrive only between init, which registers this object
 * as a player listener, and release, which removes it. When a discontinuity qualifies, a coroutine
 * on the injected scope runs on IO to convert the item, insert it and then trim the overflow.
 */
package app.history2

import app.history.HistoryTrack
import app.history.HistoryTrackDao
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.queue.QueueMediaItemHelper
import app.scale.Lifecycle
import timber.log.Timber
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import core.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class HistoryStateManager(
    private val coroutineScope: CoroutineScope,
    private val playbackManager: PlayerControl,
    private val historyDao: HistoryTrackDao,
    private val userIdProvider: TextProvider,
    private val historyConverter: HistoryItemConverter,
    private val queueMediaItemHelper: QueueMediaItemHelper
) : PlayerListener, Lifecycle {
    companion object {
        /**
         * The count is checked after every insert, and only the amount above this cap is trimmed.
         */
        private const val MAX_HISTORY_SIZE = 100
    }

    override fun init() {
        playbackManager.addListener(this)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        val oldMediaId = oldPosition.mediaItem?.mediaId
        val newMediaId = newPosition.mediaItem?.mediaId
        // Returns early only when both the media id and the mediaItemIndex are unchanged. Any other
        // discontinuity counts as leaving an item.
        val isPositionReset = oldPosition.mediaItemIndex == newPosition.mediaItemIndex
        val isSameMediaItem = (oldMediaId == newMediaId) && isPositionReset
        if (isSameMediaItem) {
            return
        }
        // The item stored is the one from oldPosition, the item being left. The return inside let
        // exits onPositionDiscontinuity itself, so an unsupported item launches nothing.
        oldPosition.mediaItem?.let { newItem ->
            if (queueMediaItemHelper.isUnsupported(newItem)) return
            coroutineScope.launch(Dispatchers.IO) {
                addToHistory(newItem)
            }
        }
    }

    override fun release() {
        playbackManager.removeListener(this)
    }

    fun deleteAll() {
        coroutineScope.launch(Dispatchers.IO) {
            historyDao.deleteAllTracks()
        }
    }

    /**
     * Each read of this property builds a new flow, keyed by the user name at that moment.
     */
    val historyItems: Flow<List<HistoryTrack>>
        get() = historyDao.observeTracks(userIdProvider.name)

    private suspend fun addToHistory(mediaItem: MediaItem) {
        val userId = userIdProvider.name
        val historyItem = historyConverter.convert(mediaItem, userId)
        // An empty title after conversion marks the item as broken, so it is logged as a warning
        // and never stored.
        if (historyItem.title.isEmpty()) {
            Timber.w(
                IllegalStateException(),
                "Broken media item, is casting: ${playbackManager.isPrepared}, metadata: ${mediaItem.mediaMetadata.a()}"
            )
            return
        }
        historyDao.insertTrack(historyItem)
        // The count is read after the insert, so it includes the new track: 103 stored tracks
        // gives a trimming count of 3.
        val tracksCount = historyDao.getTrackCount(userId)
        if (tracksCount > MAX_HISTORY_SIZE) {
            val trimmingCount = tracksCount - MAX_HISTORY_SIZE
            trimHistory(trimmingCount)
        }
    }

    private suspend fun trimHistory(trimmingCount: Int) {
        val tracksToTrim = historyDao.getRecentTracks(userIdProvider.name, trimmingCount)
        historyDao.deleteTracks(tracksToTrim)
    }
}
