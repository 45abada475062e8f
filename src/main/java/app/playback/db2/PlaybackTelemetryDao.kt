package app.playback.db2

import app.event.PlaybackEvent
import app.playback.db.PlaybackTelemetryEventWithRelation as EventWithSource
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.TelemetrySourceEntity
import androidx.room.Insert as i0_2
import androidx.room.Dao as l_2
import androidx.room.Transaction as o2_2
import androidx.room.Query as w0_2

@l_2
interface PlaybackTelemetryDao {

    @i0_2(onConflict = 1)
    fun insert(event: PlaybackTelemetryEvent): Long

    @i0_2(onConflict = 1)
    fun insertSourceEntity(event: TelemetrySourceEntity)

    /**
     * By default returns only events not marked rejected, newest time first.
     */
    @o2_2
    @w0_2("SELECT * FROM playback_telemetry_events WHERE serverRejected = :onlyServerRejected ORDER BY time DESC ")
    fun getAllEvents(onlyServerRejected: Boolean = false): List<EventWithSource>

    /**
     * The event row is inserted first because its returned id feeds createEnvelope for the source
     * row.
     */
    @o2_2
    fun insertEvent(event: PlaybackEvent) {
        insertSourceEntity(event.createEnvelope(insert(event.toEvent())))
    }

    @w0_2("DELETE FROM playback_telemetry_events WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    /**
     * Marked rows stay stored and show up only when onlyServerRejected is true.
     */
    @w0_2("UPDATE playback_telemetry_events SET serverRejected = 1  WHERE id IN (:ids)")
    fun markServerRejected(ids: List<String>)

    @w0_2("DELETE FROM playback_telemetry_events")
    fun deleteAll()
}
