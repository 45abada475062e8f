/*
 * Contract for a telemetry tracker: initialize stores the configuration, processState feeds it
 * events, and reset clears it.
 */
package app.telemetry.enums

import app.event.PlaybackStartedEvent
import playback.telemetry.processor.PlayerDelegate
import playback2.PlaybackChapterModel

interface PlaybackTelemetryTracker {
    fun processState(event: PlaybackEvent)

    fun reset()

    fun initialize(
        startedEvent: () -> PlaybackStartedEvent?,
        chapters: List<PlaybackChapterModel>?,
        playerDelegate: PlayerDelegate,
    )
}
