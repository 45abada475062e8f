package player.queue

import cast.restore.CastRestoreInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import logging.Logger
import playback.util.uuid
import shuffle.ShuffleStrategy

/**
 * Manages the queue state for playback players.
 *
 * This class encapsulates the business logic for queue operations including:
 * - Tracking queue items (original and potentially shuffled)
 * - Managing shuffle state and strategy
 * - Setting repeat mode
 * - Queue restoration for Chromecast switching
 *
 * @param shuffleStrategy The strategy for shuffling/reshuffling queue items
 */
class DefaultQueueManager(
    private val shuffleStrategy: ShuffleStrategy,
) {
    // Original queue (tracks - never changes unless explicitly modified)
    private val originalQueue: MutableList<MediaItem> = mutableListOf()

    // Queue used during playback (may differ from originalQueue if shuffle is applied)
    private val exposedQueue: MutableList<MediaItem> = mutableListOf()

    // Shuffle mode state
    private var isShuffleEnabled: Boolean = false

    // Repeat mode state
    private var repeatMode: Int = Player.REPEAT_MODE_OFF

    // Callback invoked after the queue state has been restored
    var onQueueChanged: (() -> Unit)? = null

    /**
     * Current exposed queue (used during playback).
     */
    val items: List<MediaItem>
        get() = exposedQueue

    /**
     * Original queue without shuffle applied.
     */
    val originalItems: List<MediaItem>
        get() = originalQueue

    /**
     * Current shuffle mode state.
     */
    val isShuffleModeEnabled: Boolean
        get() = isShuffleEnabled

    /**
     * Current repeat mode.
     */
    val repeatModeValue: Int
        get() = repeatMode

    fun setItems(items: List<MediaItem>) {
        originalQueue.clear()
        originalQueue.addAll(items)
        exposedQueue.clear()
        exposedQueue.addAll(items)
    }

    fun getOriginalItemCount(): Int = originalQueue.size

    /**
     * A new ArrayList is returned, so later queue edits don't change what the caller holds. The
     * MediaItems themselves are shared.
     */
    fun getItemsCopy(): ArrayList<MediaItem> {
        return ArrayList(exposedQueue)
    }

    fun setRepeatMode(mode: Int) {
        repeatMode = mode
    }

    fun setSingleItem(item: MediaItem) {
        exposedQueue.clear()
        exposedQueue.add(item)
        originalQueue.clear()
        originalQueue.add(item)
    }

    fun clear() {
        setItems(emptyList())
    }

    /**
     * The flag is stored before the empty check, so on an empty queue shuffle mode still changes
     * while both lists stay empty. Turning shuffle off writes the strategy's result into both
     * lists, so afterwards the original order equals the exposed order.
     */
    fun setShuffleMode(enabled: Boolean, currentIndex: Int) {
        isShuffleEnabled = enabled
        if (originalQueue.isEmpty()) {
            return
        }

        if (enabled) {
            // Enabling shuffle - apply the shuffle strategy to the original order
            val newExposedQueue = shuffleStrategy.shuffle(originalQueue.toMutableList(), currentIndex)
            exposedQueue.clear()
            exposedQueue.addAll(newExposedQueue)
        } else {
            // Disabling shuffle - let the strategy rebuild the order from both queues
            val newExposedQueue = shuffleStrategy.reshuffle(
                originalQueue = originalQueue.toMutableList(),
                currentExposedQueue = exposedQueue.toMutableList(),
                currentIndex = currentIndex
            )
            exposedQueue.clear()
            exposedQueue.addAll(newExposedQueue)
            // When shuffle is disabled, update original order
            originalQueue.clear()
            originalQueue.addAll(newExposedQueue)
        }
    }

    /**
     * For an index inside the queue, the exposed item at index - 1 is found in the original list
     * by uuid, and the new items go right after it there. Example: exposed [C,A,B], original
     * [A,B,C], addItems(2, [X]) gives exposed [C,A,X,B] and original [A,X,B,C]. If that uuid is
     * absent, insertAt is 0 and the items go to the front of the original list.
     */
    fun addItems(index: Int, items: List<MediaItem>) {
        // If the queue is empty then just set the given items
        if (originalQueue.isEmpty()) {
            setItems(items)
            return
        }

        // If the given index is past the last item, then append at the end
        if (index > originalQueue.lastIndex) {
            exposedQueue.addAll(items)
            originalQueue.addAll(items)
            return
        }

        // If the given index is less than 0, it isn't valid. Return
        if (index < 0) {
            Logger.Log2
                .tag("Playback2Tag")
                .error(IllegalArgumentException(), "Index cannot be less than 0")
            return
        }

        // Now find the item that currently exists before the given index
        val existingItemBeforeIndex = exposedQueue.getOrNull(index - 1)?.uuid

        // Get it's index in the queue that doesn't change when shuffle is enabled
        val originalIndexOfItem = originalQueue.indexOfFirst { it.uuid == existingItemBeforeIndex }
        val insertAt = if (index == 0) 0 else originalIndexOfItem + 1

        // Insert into the exposed queue at the requested index
        exposedQueue.addAll(index, items)
        // Insert into the original queue right after the matching item
        originalQueue.addAll(insertAt, items)
    }

    /**
     * The item is removed from the exposed list by position but from the original list by uuid.
     * removeIf drops every original entry with that uuid.
     */
    fun removeItem(index: Int) {
        // Get the item to be removed from the exposed list
        val item = exposedQueue.removeAt(index)
        // Keep a hold of the removed items UUID to remove from originalQueue
        val uuid = item.uuid
        originalQueue.removeIf { it.uuid == uuid }
    }

    /**
     * The same indices are applied to the original list only when shuffle is off, because only
     * then can the two lists be expected to share one order.
     */
    fun moveItem(currentIndex: Int, newIndex: Int) {
        val item = exposedQueue.removeAt(currentIndex)
        exposedQueue.add(newIndex, item)
        // Only update originalQueue if shuffle is disabled
        // When shuffle is enabled, original order shouldn't be affected
        if (!isShuffleEnabled) {
            val originalItem = originalQueue.removeAt(currentIndex)
            originalQueue.add(newIndex, originalItem)
        }
    }

    /**
     * Returns null rather than throwing when the index is out of range.
     */
    fun getItem(index: Int) = exposedQueue.getOrNull(index)

    /**
     * The index refers to the original list, not the exposed one.
     */
    fun indexOfItemById(itemId: String) = originalQueue.indexOfFirst { it.uuid == itemId }

    /**
     * Restores the queue state from switching between Chromecast and local player.
     *
     * This method restores the exposed queue, the original queue and the shuffle mode,
     * and resets the repeat mode to off. If the items already match, it only invokes
     * [onQueueChanged].
     *
     * @param castRestoreInfo The cast restoration info containing queue state
     */
    fun restoreFromCast(castRestoreInfo: cast.restore.CastRestoreInfo) {
        // Verify if items are actually different
        val itemsMatch = castRestoreInfo.activeMediaItems.size == exposedQueue.size &&
                castRestoreInfo.activeMediaItems.mapIndexed { index, item ->
                    exposedQueue[index].mediaId == item.mediaId
                }.all { it }
        // Only mediaId is compared, position by position. The original list and the shuffle flag
        // are not compared, yet the listener is still invoked on a match.
        if (itemsMatch) {
            Logger.Log2.tag("Playback2Tag").info("Items are the same, no need to restore")
            // Nothing will change
            // Notify what is already loaded
            onQueueChanged?.invoke()
            return
        }
        // A cast restore always sets repeat mode to off, whatever it was before.
        restoreState(
            exposedItems = castRestoreInfo.activeMediaItems,
            originalItems = castRestoreInfo.originalMediaItems,
            shuffleModeEnabled = castRestoreInfo.isShuffled,
            repeatModeValue = Player.REPEAT_MODE_OFF
        )
    }

    fun restoreQueueInfo(queueInfo: QueueInfo) {
        restoreState(
            queueInfo.exposedItems,
            queueInfo.originalItems,
            queueInfo.shuffleModeEnabled,
            queueInfo.repeatMode
        )
    }

    /**
     * Both lists are replaced, not merged. The listener runs only after every field is set, so it
     * sees a complete state.
     */
    private fun restoreState(
        exposedItems: List<MediaItem>,
        originalItems: List<MediaItem>,
        shuffleModeEnabled: Boolean,
        repeatModeValue: Int
    ){
        // Restore the two item states
        exposedQueue.clear()
        exposedQueue.addAll(exposedItems)
        originalQueue.clear()
        originalQueue.addAll(originalItems)
        // Assign flag states
        isShuffleEnabled = shuffleModeEnabled
        repeatMode = repeatModeValue

        onQueueChanged?.invoke()
    }

}
