/*
 * Chains several preparers into one step, handing each delegate the item returned by the one
 * before it, in the set's iteration order.
 */
package app.preparer

import com.google.android.exoplayer2.MediaItem

class CompositeMediaItemPreparer(private val delegates: Set<MediaItemPreparer>) : MediaItemPreparer {
    override fun prepareAll(mediaItems: MutableList<MediaItem>): MutableList<MediaItem> =
            mediaItems.map { prepare(it) }.toMutableList()

    override fun prepare(mediaItem: MediaItem): MediaItem {
        var nextMediaItem = mediaItem
        // With an empty set the item comes back unchanged.
        delegates.forEach {
            nextMediaItem = it.prepare(nextMediaItem)
        }

        return nextMediaItem
    }
}
