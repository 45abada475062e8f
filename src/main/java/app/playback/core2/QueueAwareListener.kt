/*
 * Relays the player's media-item transitions and position discontinuities to
 * CompositePlaybackListener. When PlayerControl is prepared, the media items are taken from its
 * queue. Each discontinuity position is rebuilt so that it carries the queue item at its index.
 * The item already in the position is kept only when the index lies outside the queue.
 */
package app.playback.core2

import app.playback.core.PlayerControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class QueueAwareListener(
    private val compositePlaybackListener: CompositePlaybackListener,
    private val playbackManager: PlayerControl,
) : Player.Listener {
    override fun onMediaItemTransition(
        ignored: MediaItem?,
        reason: Int,
    ) {
        super.onMediaItemTransition(ignored, reason)
        // The item supplied by the callback is ignored; listeners receive
        // playbackManager.currentMediaItem instead.
        compositePlaybackListener.onMediaItemChanged(playbackManager.currentMediaItem, reason)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // When the player is not prepared, the positions pass through unchanged and the queue is
        // not consulted.
        if (!playbackManager.isPrepared) {
            compositePlaybackListener.notifyPositionDiscontinuity(oldPosition, newPosition, reason)
            return
        }
        // For example, with a queue of 3 items, index 1 uses queue[1], while index 5 falls back to
        // the position's own item, which may be null.
        val oldMediaItem =
            mediaItemAt(oldPosition.mediaItemIndex)
                ?: oldPosition.mediaItem
        val mediaOldPosition = withMediaItem(oldPosition, oldMediaItem)
        val newMediaItem =
            mediaItemAt(newPosition.mediaItemIndex)
                ?: newPosition.mediaItem
        val mediaNewPosition = withMediaItem(newPosition, newMediaItem)
        compositePlaybackListener.notifyPositionDiscontinuity(mediaOldPosition, mediaNewPosition, reason)
    }

    private fun mediaItemAt(index: Int): MediaItem? {
        val items = playbackManager.queue
        // The range check returns null for a negative index or one equal to or past the queue
        // size, instead of throwing.
        return if (items.indices.contains(index)) items[index] else null
    }

    private fun withMediaItem(
        position: Player.PositionInfo,
        mediaItem: MediaItem?,
    ): Player.PositionInfo =
        Player.PositionInfo(
            position.windowUid,
            position.mediaItemIndex,
            mediaItem,
            position.periodUid,
            position.periodIndex,
            position.positionMs,
            position.contentPositionMs,
            position.adGroupIndex,
            position.adIndexInAdGroup,
        )
}
