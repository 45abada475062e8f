/*
 * Tracks video playback for a player. It registers itself and a tracking listener on the player
 * and runs playback starts through a concurrency helper. When a video item's format changes, it
 * records codec, stream type and resolution on the VideoPlaybackStart trace and then ends that
 * trace. Pause cancels the trace, stop tells the tracking listener that playback was released, and
 * release undoes init and drops any pending start callback. init must run before playback so that
 * format changes reach this object.
 */
package video

import android.net.Uri
import app.analytics2.PlaybackModels
import app.playback4.ConcurrencyCallback
import app.perf.PerformanceTrace
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.media.isVideo
import app.playback3.PlayerController
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util
import performance.CodecEvent
import app.monitoring.PerformanceMonitor
import performance.ResolutionEvent
import performance.StreamTypeEvent
import ui.video.tracking.PlaybackEventListener

class VideoPlaybackDelegate(
    private val trackingListener: PlaybackEventListener,
    private val concurrencyHelper: PlaybackConcurrencyHelper,
    private val performanceMonitor: PerformanceMonitor,
    private val playbackManager: PlayerControl,
) : PlayerController, PlayerListener {

    /**
     * Handle that the concurrency helper returns for the latest start request, kept so that
     * release can remove it.
     */
    private var pendingStartHandle: ConcurrencyCallback? = null

    override fun init() {
        playbackManager.addListener(trackingListener)
        playbackManager.addListener(this)
    }

    override fun loadMedia(mediaItem: MediaItem) {
    }

    override fun playWithStartAction(mediaItem: MediaItem, playbackStartAction: () -> Unit) {
        pendingStartHandle = concurrencyHelper.performWithConcurrency(playbackStartAction)
    }

    override fun onFormatChanged(format: Format) {
        super<PlayerListener>.onFormatChanged(format)
        val currentMediaItem = playbackManager.currentMediaItem

        // Only video items are measured; format changes on other items leave the trace running.
        if (currentMediaItem.mediaMetadata.isVideo()) {
            format.codecs?.let { codecInfo ->
                performanceMonitor.addEvent(
                    PerformanceTrace.VideoPlaybackStart,
                    CodecEvent(codecInfo)
                )
            }
            val uri: Uri? = currentMediaItem.localConfiguration?.uri
            // Content type 0 is DASH, 2 is HLS; without a URI 4 is used, which counts as progressive
            val contentType = if (uri != null) Util.inferContentType(uri) else 4
            // Any type other than DASH or HLS, including the default used when there is no URI, is
            // reported as progressive.
            val streamingType = when (contentType) {
                0 -> PlaybackModels.UserContentPlayed.StreamingType.Dash
                2 -> PlaybackModels.UserContentPlayed.StreamingType.Hls
                else -> PlaybackModels.UserContentPlayed.StreamingType.Progressive
            }
            performanceMonitor.addEvent(
                PerformanceTrace.VideoPlaybackStart,
                StreamTypeEvent(streamingType.label)
            )
            // A format 1920 wide and 1080 high is reported as "1920x1080".
            performanceMonitor.addEvent(
                PerformanceTrace.VideoPlaybackStart,
                ResolutionEvent("${format.width}x${format.height}")
            )
            performanceMonitor.stop(PerformanceTrace.VideoPlaybackStart)
        }
    }

    override fun pause() {
        // Discards the start trace instead of ending it, so a paused start is not recorded as a
        // completed one.
        performanceMonitor.cancel(PerformanceTrace.VideoPlaybackStart)
    }

    override fun stop() {
        trackingListener.onPlaybackReleased()
    }

    override fun release() {
        playbackManager.removeListener(trackingListener)
        playbackManager.removeListener(this)
        pendingStartHandle?.let { concurrencyHelper.removeCallback(it) }
        pendingStartHandle = null
    }

    override fun prepare(mediaItem: MediaItem) = Unit
}
