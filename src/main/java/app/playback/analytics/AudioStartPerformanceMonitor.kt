/*
 * Start-of-playback monitor that inherits all event recording and the trace start from
 * AudioPerformanceMonitor. It supplies PerformanceTrace.AudioPlaybackStart as the key for every
 * event, start and stop.
 */
package app.playback.analytics

import app.audio.quality.AudioQualityDetector
import app.monitoring.PerformanceEventType
import app.monitoring.PerformanceMonitor
import app.perf.PerformanceTrace
import app.playback.core.PlayerControl

class AudioStartPerformanceMonitor(
    playbackManager: PlayerControl,
    performanceMonitor: PerformanceMonitor,
    audioFormatDetector: AudioQualityDetector,
) : AudioPerformanceMonitor(playbackManager, performanceMonitor, audioFormatDetector) {

    override fun eventType(): PerformanceEventType = PerformanceTrace.AudioPlaybackStart
}
