/*
 * Room result that pairs a telemetry event with its optional source row, matched where localId
 * equals playbackEventId.
 */
package app.playback.db

import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.TelemetrySourceEntity
import androidx.room.Embedded
import androidx.room.Relation

data class PlaybackTelemetryEventWithRelation(
    @Embedded
    val playback: PlaybackTelemetryEvent,

    @Relation(
        parentColumn = "localId",
        entityColumn = "playbackEventId"
    )
    val sourceEntity: TelemetrySourceEntity?
) {
    /**
     * Writes the source into the event's data in place and returns that same event object. With no
     * source row, data.source is left unchanged.
     */
    fun linkSourceAndGetPlayback(): PlaybackTelemetryEvent {
        val playbackTelemetryEvent = playback
        val source = sourceEntity
        if (source != null) {
            playbackTelemetryEvent.data.source = source.source
        }

        return playbackTelemetryEvent
    }
}
