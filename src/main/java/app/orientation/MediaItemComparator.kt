/*
 * Contract for checking whether a MediaItem is playable and whether old and new items or their
 * Bundle arguments match.
 */
package app.orientation

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

interface MediaItemComparator {
    fun isPlayable(mediaItem: MediaItem): Boolean
    fun areItemsTheSame(oldItem: MediaItem, newMediaItem: MediaItem): Boolean
    fun areContentsTheSame(oldItem: MediaItem, newArgs: Bundle?): Boolean
    fun areArgumentsTheSame(oldArgs: Bundle?, newArgs: Bundle?): Boolean
}
