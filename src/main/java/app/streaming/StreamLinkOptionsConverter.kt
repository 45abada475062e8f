/*
 * Turns a stream Uri into an ExoPlayer MediaItem, or null, and applies options to MediaItems.
 */
package app.streaming

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

interface StreamLinkOptionsConverter {
    fun createMediaItem(uri: Uri): MediaItem?

    fun applyOptions(mediaItem: MediaItem): MediaItem
}
