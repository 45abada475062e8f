package app.video.loader

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

/**
 * Turns the video player's arguments (a VideoPlayerConfig under "KEY_VIDEO_CONFIG") into a
 * playable MediaItem: one strategy per kind of content (SVOD release, webcast).
 */
interface StreamLoader {

    /** The item already resolved for these arguments, or null. */
    fun getCached(args: Bundle): MediaItem?

    /** Resolves the item from the server. */
    suspend fun load(args: Bundle): MediaItem
}
