/*
 * Base for playback telemetry events; subclasses build the payload in toEvent and pass their
 * source up to this constructor.
 */
package app.event

import app.playback.model2.PlaybackSourceData
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.TelemetrySourceEntity

abstract class PlaybackEvent(private val source: PlaybackSourceData) {
    abstract fun toEvent(): PlaybackTelemetryEvent

    /**
     * Pairs the event id supplied by the caller with the stored source.
     */
    fun createEnvelope(eventId: Long): TelemetrySourceEntity {
        return TelemetrySourceEntity(
            playbackEventId = eventId,
            source = source,
        )
    }
}
