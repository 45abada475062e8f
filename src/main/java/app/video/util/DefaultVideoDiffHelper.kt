/*
 * Compares ExoPlayer media items with the video config stored in argument bundles, to decide
 * whether a video request matches what is already loaded. Only items whose metadata marks them as
 * video count. Identity rests on the container id from item metadata or from the VideoPlayerConfig
 * read under "KEY_VIDEO_CONFIG".
 */
package app.video.util

import android.os.Bundle
import app.common.getParcelableCompat
import app.orientation.MediaItemComparator
import app.playback.media.getContainerId
import app.playback.media.isVideo
import app.video.VideoPlayerConfig
import com.google.android.exoplayer2.MediaItem

class DefaultVideoDiffHelper : MediaItemComparator {

    override fun isPlayable(mediaItem: MediaItem): Boolean {
        return mediaItem.mediaMetadata.isVideo()
    }

    /**
     * Two items are the same only if both are videos and their metadata container ids are equal.
     */
    override fun areItemsTheSame(oldItem: MediaItem, newMediaItem: MediaItem): Boolean {
        return oldItem.mediaMetadata.isVideo() &&
                newMediaItem.mediaMetadata.isVideo() &&
                oldItem.mediaMetadata.getContainerId() == newMediaItem.mediaMetadata.getContainerId()
    }

    /**
     * The old item's container id is checked against the one in the new config. If newArgs is null
     * or has no config, the new id is null, so the result is true only when the old id is null
     * too.
     */
    override fun areContentsTheSame(oldItem: MediaItem, newArgs: Bundle?): Boolean {
        if (!oldItem.mediaMetadata.isVideo()) return false

        val oldContainerId = oldItem.mediaMetadata.getContainerId()
        val newConfig = newArgs?.getParcelableCompat(
            "KEY_VIDEO_CONFIG",
            VideoPlayerConfig::class.java
        )
        val newContainerId = newConfig?.containerId

        return oldContainerId == newContainerId
    }

    /**
     * Two null bundles, or two bundles with no config, give null == null and so count as the same.
     */
    override fun areArgumentsTheSame(oldArgs: Bundle?, newArgs: Bundle?): Boolean {
        val oldConfig = oldArgs?.getParcelableCompat(
            "KEY_VIDEO_CONFIG",
            VideoPlayerConfig::class.java
        )
        val newConfig = newArgs?.getParcelableCompat(
            "KEY_VIDEO_CONFIG",
            VideoPlayerConfig::class.java
        )

        return oldConfig?.containerId == newConfig?.containerId
    }
}
