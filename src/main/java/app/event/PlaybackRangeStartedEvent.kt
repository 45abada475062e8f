/*
 * Telemetry event for the start of range playback, combining a shared PlaybackMetadata with a
 * timestamp and passing metadata.source to the base.
 */
package app.event

import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.telemetry.enums.VideoEventType

data class PlaybackRangeStartedEvent(
    val metadata: PlaybackMetadata,
    val currentTimestamp: Double
) : PlaybackEvent(metadata.source) {
    /**
     * Reads metadata when called rather than when built, so later changes to content or playbackId
     * show up in the event.
     */
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
            type = VideoEventType.VideoRangePlaybackStarted,
            data = PlaybackTelemetryEventData(
                playbackId = metadata.playbackId,
                user = metadata.user,
                client = metadata.client,
                content = metadata.content,
                accessType = metadata.accessType,
                currentTimestamp = currentTimestamp
            )
        )
    }
}
