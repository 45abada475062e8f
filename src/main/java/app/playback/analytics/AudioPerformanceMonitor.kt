/*
 * Abstract performance monitor that listens to the player only between init and release. On every
 * format change it adds a quality label event and a stream type event under the subclass's event
 * type, plus a codec event when codecs are known. It then starts that trace. reportEvent stops the
 * same trace, so a subclass only chooses the event key, and callers pair each format change with a
 * later reportEvent.
 */
package app.playback.analytics

import app.analytics2.PlaybackModels
import app.audio.quality.AudioQuality
import app.audio.quality.AudioQualityDetector
import app.monitoring.PerformanceEventType
import app.monitoring.PerformanceMonitor
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.scale.Lifecycle
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.Util
import performance.CodecEvent
import performance.QualityLabelEvent
import performance.StreamTypeEvent

abstract class AudioPerformanceMonitor(
    private val playbackManager: PlayerControl,
    private val performanceMonitor: PerformanceMonitor,
    private val audioFormatDetector: AudioQualityDetector
) : PlayerListener, Lifecycle {

    override fun init() {
        playbackManager.addListener(this)
    }

    override fun release() {
        playbackManager.removeListener(this)
    }

    /**
     * Runs on every format change, so events are added and start is called again each time, not
     * just for the first format.
     */
    override fun onFormatChanged(format: Format) {
        super.onFormatChanged(format)
        val qualityLabel = audioFormatDetector.quality.analyticsLabel
        performanceMonitor.addEvent(eventType(), QualityLabelEvent(qualityLabel))

        // The codec event is skipped when format.codecs is null.
        format.codecs?.let {
            performanceMonitor.addEvent(eventType(), CodecEvent(it))
        }

        // Content type inferred from the item's URI; 4 when the item has no URI
        val streamType = playbackManager.currentMediaItem.localConfiguration?.let {
            Util.inferContentType(it.uri)
        } ?: 4

        // Content type 0 maps to Dash and 2 to Hls. Every other code, including the no-URI
        // fallback of 4, maps to Progressive; for example an .m3u8 URI infers 2 and gives the Hls
        // label.
        val streamTypeLabel = when (streamType) {
            0 -> PlaybackModels.UserContentPlayed.StreamingType.Dash
            2 -> PlaybackModels.UserContentPlayed.StreamingType.Hls
            else -> PlaybackModels.UserContentPlayed.StreamingType.Progressive
        }.label

        performanceMonitor.addEvent(eventType(), StreamTypeEvent(streamTypeLabel))
        performanceMonitor.start(eventType())
    }

    /**
     * The one key used for every addEvent, start and stop call, so all events land on the same
     * trace.
     */
    protected abstract fun eventType(): PerformanceEventType

    fun reportEvent() {
        performanceMonitor.stop(eventType())
    }

    /**
     * Exhaustive over the four AudioQuality values, so adding a value breaks compilation here
     * until it gets a label.
     */
    private val AudioQuality.analyticsLabel: String
        get() = when (this) {
            AudioQuality.REGULAR -> "lossy"
            AudioQuality.HIFI -> "lossless"
            AudioQuality.MQA -> "mqa"
            AudioQuality.SONY360 -> "sony360"
        }
}
