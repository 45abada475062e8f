/*
 * Converts between stored queue tracks and player media items in both directions; both return
 * types allow null.
 */
package playback.state

import app.queue.QueueTrackEntity
import com.google.android.exoplayer2.MediaItem

interface TrackMediaMapper {
    suspend fun toMediaItem(queueTrack: QueueTrackEntity): MediaItem?
    suspend fun toQueueTrack(
        mediaItem: MediaItem,
        originalIndex: Int,
        exposedIndex: Int,
        userId: String
    ): QueueTrackEntity?
}
