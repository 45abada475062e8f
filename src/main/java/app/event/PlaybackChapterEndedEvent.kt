/*
 * Describes the end of one chapter within a playback and maps it to a VideoChapterPlaybackEnded
 * telemetry record, copying the identity fields from the shared metadata and adding the chapter
 * and the stop reason.
 */
package app.event

import app.playback.model2.PlaybackChapter
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.telemetry.enums.StopReason
import app.telemetry.enums.VideoEventType

data class PlaybackChapterEndedEvent(
    val metadata: PlaybackMetadata,
    val chapter: PlaybackChapter,
    val reason: StopReason,
) : PlaybackEvent(metadata.source) {
    /**
     * Fields not named here, such as the timestamps, keep the defaults of the data constructor,
     * and the metadata's source goes only to the base class.
     */
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
            type = VideoEventType.VideoChapterPlaybackEnded,
            data = PlaybackTelemetryEventData(
                playbackId = metadata.playbackId,
                user = metadata.user,
                client = metadata.client,
                content = metadata.content,
                accessType = metadata.accessType,
                chapter = chapter,
                reason = reason,
            )
        )
    }
}
