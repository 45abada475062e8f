package app.video.util

import android.os.Bundle
import app.common.getParcelableCompat
import app.orientation.MediaItemComparator
import app.playback.media.containerId
import app.playback.media.isVideo
import app.video.VideoPlayerConfig
import com.google.android.exoplayer2.s0_2

class DefaultVideoDiffHelper : MediaItemComparator {

    override fun isPlayable(mediaItem: s0_2): Boolean {
        return mediaItem.h.isVideo
    }

    /**
     * Items match only when both are videos with equal container ids. A non-video item never
     * matches anything.
     */
    override fun areItemsTheSame(oldItem: s0_2, newMediaItem: s0_2): Boolean {
        return oldItem.h.isVideo &&
                newMediaItem.h.isVideo &&
                oldItem.h.containerId == newMediaItem.h.containerId
    }

    /**
     * Compares against the container id in the new arguments' config. A missing config gives a
     * null id on the new side.
     */
    override fun areContentsTheSame(oldItem: s0_2, newArgs: Bundle?): Boolean {
        if (!oldItem.h.isVideo) return false

        val oldContainerId = oldItem.h.containerId
        val newConfig = newArgs?.getParcelableCompat(
            "KEY_VIDEO_CONFIG",
            VideoPlayerConfig::class.java
        )
        val newContainerId = newConfig?.containerIdentifier

        return oldContainerId == newContainerId
    }

    /**
     * Two bundles that both lack a config compare equal, since both sides become null.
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

        return oldConfig?.containerIdentifier == newConfig?.containerIdentifier
    }
}
