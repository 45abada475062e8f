package playback.util

import com.google.android.exoplayer2.MediaItem

/**
 * The uuid stored in the item's metadata extras by withUuid; empty when none was stored.
 */
val MediaItem.uuid: String
    get() = mediaMetadata.extras?.getString("uuid") ?: ""
