package app.video.util

import app.telemetry.enums.StreamType

/**
 * The label a video's metadata carries for its stream type (the loaders' setVideoType): only
 * VideoOnDemand and Livestream have one. (VideoExtensions' label(), which waits in pending/,
 * gives the same.)
 */
fun StreamType.toLabel(): String? = when (this) {
    StreamType.VideoOnDemand -> "videoOnDemand"
    StreamType.Livestream -> "livestream"
    else -> null
}
