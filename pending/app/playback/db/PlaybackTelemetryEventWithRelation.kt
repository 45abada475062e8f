package app.playback.db

import app.playback.model2.PlaybackTelemetryEvent
import app.playback.model2.TelemetrySourceEntity
import app.room.support.t_2
import app.room.support.v1_2

data class PlaybackTelemetryEventWithRelation(
    @t_2
    val playback: PlaybackTelemetryEvent,

    @v1_2(
        parentColumn = "localId",
        entityColumn = "playbackEventId"
    )
    val sourceEntity: TelemetrySourceEntity?
) {
    /**
     * Changes the embedded event's payload in place. With no source row, the payload's source is
     * left as it was.
     */
    fun linkSourceAndGetPlayback(): PlaybackTelemetryEvent {
        val playbackTelemetryEvent = playback
        val source = sourceEntity
        if (source != null) {
            playbackTelemetryEvent.getPayload().setSource(source.getSourceValue())
        }

        return playbackTelemetryEvent
    }
}
