/*
 * Inputs for resolving a stream URL, with the callback receiving the outcome.
 */
package app.playback7

data class StreamUrlParameters(
    val platformId: Int,
    val isInStash: Boolean,
    val isOfflinePlaybackEnabled: Boolean = true,
    val isDownloading: Boolean = false,
    val callback: UrlCallback
)
