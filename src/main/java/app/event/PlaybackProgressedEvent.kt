/*
 * Reports playback progress and maps it to a VideoPlaybackProgressed telemetry record with the
 * metadata's identity fields, the timing figures, the play state and, when known, the current
 * chapter.
 */
package app.event

import app.playback.model2.PlaybackChapter
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.telemetry.enums.PlayState
import app.telemetry.enums.VideoEventType

data class PlaybackProgressedEvent(
    val metadata: PlaybackMetadata,
    val chapter: PlaybackChapter?,
    val duration: Double,
    val maxTimestamp: Double,
    val currentTimestamp: Double,
    val progress: Double?,
    val status: PlayState,
) : PlaybackEvent(metadata.source) {
    /**
     * A null chapter or progress is passed through as null. Of the events in these files, only
     * this one fills status and is the only one to pass both a chapter and timing figures.
     */
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
            type = VideoEventType.VideoPlaybackProgressed,
            data = PlaybackTelemetryEventData(
                playbackId = metadata.playbackId,
                user = metadata.user,
                client = metadata.client,
                content = metadata.content,
                accessType = metadata.accessType,
                duration = duration,
                currentTimestamp = currentTimestamp,
                maxTimestamp = maxTimestamp,
                progress = progress,
                status = status,
                chapter = chapter,
            )
        )
    }
}
