/*
 * Plays a queue on a Cast receiver. Queue items are converted and sent in one load request through
 * the current session's RemoteMediaClient. Every queue manager change reloads the remote queue and
 * re-announces the queue, the shuffle state and the current item to the listener. Counts and
 * indices come from the queue manager's original items, and the current index is clamped and,
 * while no cast session is available, held at its last value. Live items take their duration and
 * default position from the session's approximate live seekable range.
 */
package playback.cast

import android.content.Context
import logging.Logger
import app.playback.cast.CastItemSerializer
import app.playback.core2.CompositePlaybackListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import playback.util.uuid
import player.queue.DefaultQueueManager
import player.queue.QueueAwarePlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.MediaItemConverter

/**
 * Passed as the transition reason whenever reloadRemoteQueue re-announces the current item.
 */
private const val MEDIA_ITEM_TRANSITION_REASON_AUTO = 1

class CastQueuePlayer(
    private val appContext: Context,
    private val mediaItemConverter: MediaItemConverter,
    private val customDataProvider: CastItemSerializer,
    private val castPlayer: CastPlayer,
    defaultQueueManager: DefaultQueueManager,
    compositePlaybackListener: CompositePlaybackListener
) : QueueAwarePlayer(castPlayer, defaultQueueManager, compositePlaybackListener) {

    /**
     * Stays -1 until getCurrentMediaItemIndex() returns a usable index, so shouldKeepLastIndex is false until then.
     */
    private var lastReturnedIndex: Int = -1

    init {
        // release clears this callback, so the queue manager stops calling into a released player.
        defaultQueueManager.onQueueChanged = {
            reloadRemoteQueue()
        }
    }

    /**
     * Looked up on each access; when there is no current session it is null, and every call made
     * through it with ?. is skipped.
     */
    private val castSession: RemoteMediaClient?
        get() = CastContext.getSharedInstance(appContext).sessionManager.currentCastSession?.remoteMediaClient

    private fun reloadRemoteQueue() {
        // Pausing and then playing restarts playback on the reloaded queue before listeners are
        // notified.
        pause()
        play()
        playbackListener.onQueueUpdated(queueManager.items)
        playbackListener.onEnabledChanged(queueManager.isShuffleModeEnabled)
        playbackListener.onMediaItemChanged(getMediaItemAt(currentMediaItemIndex), MEDIA_ITEM_TRANSITION_REASON_AUTO)
        // Announce the current item again once the remote request has completed.
        castSession?.requestStatus()?.setResultCallback {
            this@CastQueuePlayer.pause()
            this@CastQueuePlayer.play()
            playbackListener.onMediaItemChanged(getMediaItemAt(currentMediaItemIndex), MEDIA_ITEM_TRANSITION_REASON_AUTO)
        }
    }

    /**
     * Keeps the previous index when isCastSessionAvailable() is false, the fetched index is 0 and the previous index
     * is inside the queue; e.g. last 3, queue size 5, fetched 0 gives 3.
     */
    private fun shouldKeepLastIndex(fetchedIndex: Int): Boolean =
        !castPlayer.isCastSessionAvailable() &&
                fetchedIndex == 0 &&
                lastReturnedIndex in 1 until queueManager.getOriginalItemCount()

    override fun applyQueue(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        // Each item is converted separately, keeping the list order for the remote queue.
        val mediaQueueItems = mediaItems.map { mediaItemConverter.toMediaQueueItem(it) }

        val builder = MediaQueueData.Builder()
            .setItems(mediaQueueItems)
            .setQueueType(2)
            .setRepeatMode(
                // player repeat mode (off, one, all) to the remote queue's repeat mode
                when (repeatMode) {
                    0 -> 0
                    // Values 1 and 2 swap between the two schemes; any mode outside 0–2 makes
                    // applyQueue throw.
                    1 -> 2
                    2 -> 1
                    else -> throw IllegalArgumentException()
                }
            )
            .setStartIndex(startIndex)

        // The start time is set only for positive positions; zero leaves the builder's default.
        if (startPositionMs > 0L) builder.setStartTime(startPositionMs)

        val queueData = builder.build()
        // first() throws on an empty list before any load is sent; a null result means no custom
        // data is attached.
        val startItemData = customDataProvider.itemToJson(mediaItems.first(), shuffleModeEnabled)

        val requestData = MediaLoadRequestData.Builder()
            .setQueueData(queueData)
            .apply {
                if (startPositionMs > 0L) setCurrentTime(startPositionMs)
                if (startItemData != null) setCustomData(startItemData)
            }
            .build()

        try {
            // With no session nothing is loaded; exceptions from load are logged and not rethrown.
            castSession?.load(requestData)
        } catch (e: Exception) {
            Logger.Log2.e(e)
        }
    }

    override fun updatePlayerQueue(oldItems: List<MediaItem>, currentItem: MediaItem, currentPosition: Long) {
        val queue = queueManager.originalItems
        // indexOfFirst gives -1 when no uuid matches, and that -1 is passed on as the start index.
        val itemIndex = queue.indexOfFirst { it.uuid == currentItem.uuid }
        // The queue is rebuilt from the manager's original items, not from oldItems.
        applyQueue(queue, itemIndex, currentPosition)
        play()
    }

    override fun release() {
        super.release()
        // Cleared after super.release().
        queueManager.onQueueChanged = null
    }

    /**
     * Counts the original items, matching the bounds used in getCurrentMediaItemIndex.
     */
    override fun getMediaItemCount(): Int = queueManager.getOriginalItemCount()

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        try {
            super.seekTo(mediaItemIndex, positionMs)
        } catch (e: ArrayIndexOutOfBoundsException) {
            Logger.Log2.tag("Playback2Tag")
                .d("Failed to seek, requested index: $mediaItemIndex, position: $positionMs, items size: $mediaItemCount")
        }
    }

    override fun seekToNext() {
        // Pausing around the skip and then playing resumes playback on the new item.
        pause()
        super.seekToNext()
        play()
    }

    override fun seekToPrevious() {
        pause()
        super.seekToPrevious()
        play()
    }

    override fun seekToDefaultPosition() = if (isCurrentMediaItemLive) {
        // A live item seeks to the approximate live edge, or to 0 when there is no session.
        val position = castSession?.approximateLiveSeekableRangeEnd ?: 0L
        seekTo(currentMediaItemIndex, position)
    } else {
        super.seekToDefaultPosition()
    }

    override fun setRepeatMode(repeatMode: Int) {
        super.setRepeatMode(repeatMode)

        // A status request follows each mode change so the remote state is refreshed.
        castSession?.requestStatus()
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        super.setShuffleModeEnabled(shuffleModeEnabled)

        castSession?.requestStatus()
    }

    override fun getDuration(): Long = if (isCurrentMediaItemLive) {
        // The live duration is the seekable window width; for example, start 10000 and end 70000
        // give 60000.
        castSession?.let { it.approximateLiveSeekableRangeEnd - it.approximateLiveSeekableRangeStart } ?: super.getDuration()
    } else {
        super.getDuration()
    }

    /**
     * For example, with 5 items a fetched index of 7 returns 0, and with no session, a fetched 0
     * and a last index of 3 it returns 3.
     */
    override fun getCurrentMediaItemIndex(): Int {
        val fetchedIndex = super.getCurrentMediaItemIndex()
        return when {
            // if queue is empty, there is no current index
            queueManager.getOriginalItemCount() == 0 -> -1
            // if requested index is not accessible
            fetchedIndex >= queueManager.getOriginalItemCount() -> 0
            shouldKeepLastIndex(fetchedIndex) -> lastReturnedIndex
            else -> {
                // Only this branch updates lastReturnedIndex, so clamped or kept results never
                // overwrite it.
                lastReturnedIndex = fetchedIndex
                fetchedIndex
            }
        }
    }
}
