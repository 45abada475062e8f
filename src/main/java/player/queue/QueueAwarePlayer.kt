package player.queue

import app.playback.core2.CompositePlaybackListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import logging.Logger
import com.google.android.exoplayer2.util.Util
import playback.util.uuid

abstract class QueueAwarePlayer(
    player: Player,
    protected val queueManager: DefaultQueueManager,
    protected val playbackListener: CompositePlaybackListener
): ForwardingPlayer(player) {

    companion object {
        /**
         * Below 200 original items the player list is rebuilt around the current item. At 200 or
         * more the whole queue is applied again and then seeked: 199 rebuilds, 200 seeks.
         */
        private const val REBUILD_THRESHOLD = 200
    }

    abstract fun applyQueue(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPosition: Long
    )

    /**
     * An out-of-range index yields MediaItem.EMPTY instead of throwing.
     */
    override fun getMediaItemAt(index: Int): MediaItem {
        return queueManager.getItem(index) ?: MediaItem.EMPTY
    }

    final override fun setMediaItems(mediaItems: List<MediaItem>) {
        setMediaItems(mediaItems, true)
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return queueManager.getItem(currentMediaItemIndex)
    }

    final override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        setMediaItems(
            mediaItems,
            if (resetPosition) 0 else currentMediaItemIndex,
            if (resetPosition) C.TIME_UNSET else currentPosition
        )
    }

    final override fun setMediaItems(
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        // The copy is taken before setItems so the listener receives the old contents.
        val previousItems = queueManager.getItemsCopy()
        val shouldNotify = !hasSameItems(previousItems, mediaItems)
        if (shouldNotify) {
            playbackListener.onQueueChanged(previousItems, mediaItems)
        }
        queueManager.setItems(mediaItems)
        // New items always start unshuffled. onEnabledChanged(false) fires every time, but the
        // buffering and updated callbacks fire only when the contents differ.
        queueManager.setShuffleMode(false, startIndex)
        playbackListener.onEnabledChanged(false)
        if (shouldNotify) {
            playbackListener.onBufferingStarted()
        }
        applyQueue(mediaItems, startIndex, startPositionMs)
        if (shouldNotify) {
            playbackListener.onQueueUpdated(mediaItems)
        }
    }

    override fun clearMediaItems() {
        super.clearMediaItems()
        queueManager.clear()
        playbackListener.onQueueUpdated(emptyList())
    }

    override fun getMediaMetadata(): MediaMetadata {
        return queueManager.getItem(currentMediaItemIndex)?.mediaMetadata ?: MediaMetadata.EMPTY
    }

    override fun getShuffleModeEnabled() = queueManager.isShuffleModeEnabled

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        // The old items, current item and position are captured before setShuffleMode reorders the
        // exposed list.
        val oldItems = queueManager.getItemsCopy()
        val currentItem = getCurrentMediaItem()
        val currentPosition = getCurrentPosition()

        queueManager.setShuffleMode(shuffleModeEnabled, currentMediaItemIndex)

        // An early return here skips the listeners, although the new shuffle flag is already
        // stored.
        if (mediaItemCount == 0 || currentItem == null) return

        updatePlayerQueue(oldItems, currentItem, currentPosition)

        playbackListener.onEnabledChanged(shuffleModeEnabled)
        playbackListener.onQueueUpdated(queueManager.getItemsCopy())
    }

    override fun setRepeatMode(repeatMode: Int) {
        // The mode is stored in the manager before forwarding, and getRepeatMode reads it back from there.
        queueManager.setRepeatMode(repeatMode)
        super.setRepeatMode(repeatMode)
    }

    override fun getRepeatMode() = queueManager.repeatModeValue

    /**
     * Reshuffles the queue using the current shuffle strategy.
     *
     * This method generates a new shuffled order and reloads the player queue from its first item.
     * It updates both the internal queue and the player queue.
     */
    fun reshuffleQueue() {
        val previousItems = queueManager.getItemsCopy()
        // Playback restarts at index 0, position 0. onQueueChanged fires without comparing old and
        // new lists.
        queueManager.setShuffleMode(true, -1)
        val newExposedQueue = queueManager.getItemsCopy()
        playbackListener.onQueueChanged(
            previousItems,
            newExposedQueue
        )
        playbackListener.onBufferingStarted()
        applyQueue(newExposedQueue, 0, 0)
        playbackListener.onEnabledChanged(true)
        playbackListener.onQueueUpdated(newExposedQueue)
    }

    /**
     * Loads the queue using a pre-prepared exposed queue without modifying the queue manager state.
     *
     * This is used for save/restore flows where the queue state (including shuffle) has already been
     * applied to the prepared items by the caller.
     */
    fun loadPreparedQueue(
        preparedExposedItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        // queueManager is not updated, so getItem and the other queue reads keep returning
        // whatever it already holds.
        applyQueue(preparedExposedItems, startIndex, startPositionMs)
    }

    /**
     * Creates a QueueInfo snapshot of the current queue state.
     *
     * @return QueueInfo containing current queue, index, position, shuffle mode and repeat mode
     */
    fun createQueueInfo(): QueueInfo {
        // Both lists are copied so that later queue edits don't alter the snapshot.
        return QueueInfo(
            exposedItems = ArrayList(queueManager.items),
            originalItems = ArrayList(queueManager.originalItems),
            startIndex = currentMediaItemIndex,
            position = getCurrentPosition(),
            shuffleModeEnabled = shuffleModeEnabled,
            repeatMode = repeatMode
        )
    }

    /**
     * Updates the player queue after the backing queue items have changed.
     *
     * Subclasses can override this to provide a more efficient update path.
     */
    open fun updatePlayerQueue(
        oldItems: List<MediaItem>,
        currentItem: MediaItem,
        currentPosition: Long
    ) {
        if (queueManager.getOriginalItemCount() <  REBUILD_THRESHOLD) {
            // Update the queue internally without notifying the UI
            // re-adds the index items to the queue
            resetQueueAroundItem(currentItem)
        } else {
            seekToItem(currentItem, currentPosition)
        }
    }

    /**
     * Checks if two queue snapshots contain the same items (in order).
     *
     * @param previousItems Previous queue items
     * @param newItems New queue items
     * @return true if the items are the same, false if they're different
     */
    private fun hasSameItems(
        previousItems: List<MediaItem>,
        newItems: List<MediaItem>,
    ): Boolean {
        // Verify if items are actually different
        val itemsSmaller = previousItems.size != newItems.size
        // itemsSmaller is true when the sizes differ. sameItemSizes is true when the sizes match
        // but some pair differs per Util.areEqual. areTheSame is true in either case,
        // so the result is true only for equal length with every pair matching. Two empty lists
        // count as the same.
        val sameItemSizes = !itemsSmaller && newItems
            .mapIndexed { index, item -> Util.areEqual(previousItems[index], item) }
            .any { !it }
        val areTheSame = itemsSmaller || sameItemSizes
        return !areTheSame
    }

    /**
     * Rebuilds the player queue around the specified item.
     *
     * Removes all items before and after the current item, then re-adds the queue's items
     * on both sides of the specified item. If the item is not in the queue, the whole queue
     * is applied again from the start.
     *
     * @param itemToStayInQueue The item that should remain in the queue
     */
    private fun resetQueueAroundItem(itemToStayInQueue: MediaItem) {
        // Remove previous data
        removeMediaItems(0, currentMediaItemIndex)
        removeMediaItems(currentMediaItemIndex + 1, mediaItemCount)
        // queueManager.items is the manager's own list, not a copy, so before and after are views
        // of it.
        val queueSnapshot = queueManager.items
        val itemToStayInQueueIndex = queueSnapshot.indexOfFirst { it.uuid ==  itemToStayInQueue.uuid }
        // If the uuid is missing, the whole queue is applied from index 0 at position 0.
        if (itemToStayInQueueIndex == -1) {
            val message = "Media item not found in queue: mediaId=${itemToStayInQueue.mediaId}, uuid=${itemToStayInQueue.uuid}, " +
                    "queueSize=${queueSnapshot.size}, queueIds=${queueSnapshot.joinToString(",") { it.mediaId }}, " +
                    "uuids=${queueSnapshot.joinToString(",") { it.uuid }}"
            Logger.Log2.error(QueueStateException(message), message)
            applyQueue(queueSnapshot, 0, 0)
            return
        }
        val before = queueSnapshot.subList(0, itemToStayInQueueIndex)
        addMediaItems(0, before)
        val after = queueSnapshot.subList(itemToStayInQueueIndex + 1, queueSnapshot.size)
        // After the before items are inserted, the kept item sits at itemToStayInQueueIndex, so
        // the rest goes one past it. Example: queue [A,B,C,D], keeping C: add [A,B] at 0, then [D]
        // at 3.
        addMediaItems(1 + itemToStayInQueueIndex, after)
    }

    private fun seekToItem(itemToStayInQueue: MediaItem, currentPosition: Long) {
        // Find the item's index in the internal queue
        val newIndex = queueManager.items.indexOfFirst { it.uuid ==  itemToStayInQueue.uuid }
        // Apply queue without changing anything then seek to the new location
        applyQueue(
            queueManager.items,
            newIndex,
            currentPosition
        )
    }

    private class QueueStateException(message: String) : IllegalStateException(message)
}
