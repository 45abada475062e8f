/*
 * Describes the start of one chapter and maps it to a VideoChapterPlaybackStarted telemetry record
 * that carries the metadata's identity fields plus the chapter.
 */
package app.event

import app.playback.model2.PlaybackChapter
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.telemetry.enums.VideoEventType

data class PlaybackChapterStartedEvent(
        val metadata: PlaybackMetadata,
        val chapter: PlaybackChapter
) : PlaybackEvent(metadata.source) {
    /**
     * Unlike the ended event there is no reason here, so the record's reason is left at its
     * constructor default.
     */
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
                type = VideoEventType.VideoChapterPlaybackStarted,
                data = PlaybackTelemetryEventData(
                        playbackId = metadata.playbackId,
                        user = metadata.user,
                        client = metadata.client,
                        content = metadata.content,
                        accessType = metadata.accessType,
                        chapter = chapter
                )
        )
    }
}
