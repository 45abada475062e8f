/*
 * Defines one step that transforms a media item; by default prepareAll maps prepare over the list
 * into a new mutable list.
 */
package app.preparer

import com.google.android.exoplayer2.MediaItem

fun interface MediaItemPreparer {

    fun prepareAll(mediaItems: MutableList<MediaItem>) : MutableList<MediaItem> = mediaItems.map {
        this.prepare(it)
    }.toMutableList()

    fun prepare(mediaItem: MediaItem): MediaItem
}
