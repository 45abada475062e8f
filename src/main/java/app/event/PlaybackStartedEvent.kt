/*
 * Playback-start event that also implements PlaybackMetadata, so one instance can both emit the
 * start event and supply context to later events.
 */
package app.event

import app.playback.model.PlayableItem.AccessTier
import app.playback.model2.ClientData
import app.playback.model2.ContentData
import app.playback.model2.PlaybackSourceData
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.PlaybackTelemetryEventData
import app.playback.model2.UserData
import app.telemetry.enums.VideoEventType
import java.util.UUID

/**
 * Each instance gets a fresh random UUID as playbackId unless one is given; copy() with no
 * arguments keeps the current id.
 */
data class PlaybackStartedEvent(
    override val user: UserData?,
    override val client: ClientData,
    override var content: ContentData,
    override val accessType: AccessTier,
    override val source: PlaybackSourceData,
    override var playbackId: String = UUID.randomUUID().toString()
) : PlaybackEvent(source), PlaybackMetadata {

    /**
     * Builds the payload without a currentTimestamp, unlike the range-started event.
     */
    override fun toEvent(): PlaybackTelemetryEvent {
        return PlaybackTelemetryEvent(
            type = VideoEventType.VideoPlaybackStarted,
            data = PlaybackTelemetryEventData(
                playbackId = playbackId,
                user = user,
                client = client,
                content = content,
                accessType = accessType
            )
        )
    }
}
