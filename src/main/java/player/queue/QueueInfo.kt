package player.queue

import com.google.android.exoplayer2.MediaItem

/**
 * Holds a snapshot of the queue state including both exposed and original queue information,
 * current playback position, and shuffle/repeat modes.
 *
 * This class is used for queue restoration operations.
 *
 * @property exposedItems The actual queue items being used for playback (may be shuffled order)
 * @property originalItems The original queue order (never changes unless explicitly modified)
 * @property startIndex The index of the currently playing item in the queue
 * @property position The playback position in milliseconds
 * @property shuffleModeEnabled Whether shuffle mode is enabled
 * @property repeatMode The repeat mode (off, one, or all)
 */
data class QueueInfo(
    val exposedItems: List<MediaItem>,
    val originalItems: List<MediaItem>,
    val startIndex: Int,
    val position: Long,
    val shuffleModeEnabled: Boolean,
    val repeatMode: Int
) {
    /**
     * Only list sizes are printed, not the items.
     */
    override fun toString(): String {
        return "QueueInfo(exposedItemsSize=${exposedItems.size}, originalItemsSize=${originalItems.size}, " +
                "startIndex=$startIndex, position=$position, isShuffleModeEnabled=$shuffleModeEnabled, " +
                "repeatMode=$repeatMode)"
    }
}
