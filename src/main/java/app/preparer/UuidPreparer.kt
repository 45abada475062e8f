/*
 * Ensures each media item has a UUID: an item whose UUID is already non-empty is returned as is,
 * and any other item gets a fresh random UUID string.
 */
package app.preparer

import com.google.android.exoplayer2.MediaItem
import playback.util.getUuid
import playback.util.withUuid
import java.util.UUID

object UuidPreparer : MediaItemPreparer {

    override fun prepareAll(mediaItems: MutableList<MediaItem>): MutableList<MediaItem> = mediaItems.map(this::prepare).toMutableList()

    override fun prepare(mediaItem: MediaItem): MediaItem {
        if (mediaItem.getUuid().isNotEmpty()) {
            return mediaItem
        }

        // Because an item that already has a UUID is returned unchanged, running the preparer
        // twice keeps the first UUID.
        return mediaItem.withUuid(UUID.randomUUID().toString())
    }
}
