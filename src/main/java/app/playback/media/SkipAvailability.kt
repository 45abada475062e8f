package app.playback.media

import app.playback.core.PlayerControl
import app.util.ConnectivityMonitor

class SkipAvailability(
    private val playbackManager: PlayerControl,
    private val connectivityMonitor: ConnectivityMonitor
) {

    /**
     * True only for a non-empty queue that is connected, in offline playback, or buffered ahead of
     * the current position.
     */
    fun hasPlayableContent() : Boolean {
        // If the queue is completely empty, then there is not much that we can do.
        if (playbackManager.queue.isEmpty()) return false
        val isOffline = playbackManager.playbackParameters.isOffline()
        if (connectivityMonitor.isConnected()) return true
        return if (isOffline) true else (playbackManager.currentPosition < playbackManager.bufferedPosition)
    }

    fun canSkipNext(): Boolean {
        // DO NOT fetch from playbackManager multiple times in this function
        val currentQueue = playbackManager.queue
        val currentIndex = playbackManager.currentMediaItemIndex
        val hasNext = playbackManager.hasNext() && currentQueue.isNotEmpty()
        if (!hasNext) return false
        // Wraps to the first item after the last: with 5 items, index 4 gives 0 and index 2 gives
        // 3.
        val itemIndex = if (currentIndex == currentQueue.size - 1) 0 else currentIndex + 1
        val currentItem = currentQueue[itemIndex]
        val isOfflineItem = currentItem.mediaMetadata.isOffline()
        // Offline items can be skipped to without a connection.
        return connectivityMonitor.isConnected() || isOfflineItem
    }

    fun canSkipPrevious(): Boolean {
        // DO NOT fetch from playbackManager multiple times in this function
        val currentQueue = playbackManager.queue
        val currentIndex = playbackManager.currentMediaItemIndex
        val hasPrevious = playbackManager.hasPrevious() && currentQueue.isNotEmpty()
        if (!hasPrevious) return false
        // The index to fetch from the queue (AND to check in case it's offline or not on connected)
        val itemIndex = (if (currentIndex == 0) currentQueue.size else currentIndex) - 1
        val previousItem = currentQueue[itemIndex]
        val isOfflineItem = previousItem.mediaMetadata.isOffline()
        return connectivityMonitor.isConnected() || isOfflineItem
    }
}
