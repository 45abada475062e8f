/*
 * Carries the final state of a whole playback and maps it to a VideoPlaybackEnded telemetry
 * record, joining the metadata's identity fields with the timing figures and the stop reason.
 */
package app.event

import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.telemetry.enums.StopReason
import app.telemetry.enums.VideoEventType

data class PlaybackEndedEvent(
    val metadata: PlaybackMetadata,
    val duration: Double,
    val maxTimestamp: Double,
    val currentTimestamp: Double,
    val progress: Double?,
    val reason: StopReason,
) : PlaybackEvent(metadata.source) {
    /**
     * The figures are copied unchanged and nothing relates them to each other here; for example, a
     * currentTimestamp larger than duration passes through. Only progress may be null, and a null
     * progress is sent as null.
     */
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
            type = VideoEventType.VideoPlaybackEnded,
            data = PlaybackTelemetryEventData(
                playbackId = metadata.playbackId,
                user = metadata.user,
                client = metadata.client,
                content = metadata.content,
                accessType = metadata.accessType,
                duration = duration,
                currentTimestamp = currentTimestamp,
                progress = progress,
                reason = reason,
                maxTimestamp = maxTimestamp,
            )
        )
    }
}
