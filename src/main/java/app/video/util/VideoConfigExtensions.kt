package app.video.util

import android.os.Bundle
import app.common.getParcelableCompat
import app.video.VideoPlayerConfig

/**
 * Extension functions for working with VideoPlayerConfig in Bundle objects.
 * Provides convenient methods to retrieve and store VideoPlayerConfig data.
 */

const val VIDEO_CONFIG_KEY = "KEY_VIDEO_CONFIG"

/**
 * Retrieves VideoPlayerConfig from this Bundle.
 * 
 * @return VideoPlayerConfig if present, null otherwise
 */
fun Bundle.videoPlayerConfig(): VideoPlayerConfig? {
    // Reads under VIDEO_CONFIG_KEY, the same literal DefaultVideoDiffHelper reads directly.
    return getParcelableCompat(VIDEO_CONFIG_KEY, VideoPlayerConfig::class.java)
}

/**
 * Stores VideoPlayerConfig in this Bundle.
 * 
 * @param config The VideoPlayerConfig to store
 * @return This Bundle for method chaining
 */
fun Bundle.putVideoConfig(config: VideoPlayerConfig): Bundle {
    // Replaces any config already stored under this key.
    putParcelable(VIDEO_CONFIG_KEY, config)
    return this
}
