/*
 * Reports the end of playback over a range from startTimestamp to endTimestamp and maps it to a
 * VideoRangePlaybackEnded telemetry record with the identity fields, both bounds, an optional
 * duration and the stop reason.
 */
package app.event

import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.telemetry.enums.StopReason
import app.telemetry.enums.VideoEventType

/**
 * Because duration defaults to null and comes before reason, a caller who omits duration must pass
 * reason by name.
 */
data class PlaybackRangeEndedEvent(
    val metadata: PlaybackMetadata,
    val startTimestamp: Double,
    val endTimestamp: Double,
    val duration: Double? = null,
    val reason: StopReason,
) : PlaybackEvent(metadata.source) {
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
            type = VideoEventType.VideoRangePlaybackEnded,
            data = PlaybackTelemetryEventData(
                playbackId = metadata.playbackId,
                user = metadata.user,
                client = metadata.client,
                content = metadata.content,
                accessType = metadata.accessType,
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp,
                duration = duration,
                reason = reason
            )
        )
    }
}
