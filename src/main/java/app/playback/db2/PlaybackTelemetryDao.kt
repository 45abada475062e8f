/*
 * Stores playback telemetry events together with their source rows. Events are read newest first,
 * filtered by the server-rejected flag, and can be flagged or deleted by id or all at once.
 */
package app.playback.db2

import app.event.PlaybackEvent
import app.playback.db.PlaybackTelemetryEventWithRelation as EventWithSource
import app.playback.model2.PlaybackTelemetryEntity as PlaybackTelemetryEvent
import app.playback.model2.TelemetrySourceEntity
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Transaction
import androidx.room.Query

@Dao
interface PlaybackTelemetryDao {

    @Insert(onConflict = 1)
    fun insert(event: PlaybackTelemetryEvent): Long

    @Insert(onConflict = 1)
    fun insertSourceEntity(event: TelemetrySourceEntity)

    /**
     * With the default false, only events that are not flagged come back; with true, only flagged
     * ones do, so no single call returns both.
     */
    @Transaction
    @Query("SELECT * FROM playback_telemetry_events WHERE serverRejected = :onlyServerRejected ORDER BY time DESC ")
    fun getAllEvents(onlyServerRejected: Boolean = false): List<EventWithSource>

    @Transaction
    fun insertEvent(event: PlaybackEvent) {
        // The event row goes in first because its returned row id feeds createEnvelope; if the
        // source insert then throws, the transaction drops the event row too.
        insertSourceEntity(event.createEnvelope(insert(event.toEvent())))
    }

    @Query("DELETE FROM playback_telemetry_events WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)

    @Query("UPDATE playback_telemetry_events SET serverRejected = 1  WHERE id IN (:ids)")
    fun markServerRejected(ids: List<String>)

    @Query("DELETE FROM playback_telemetry_events")
    fun deleteAll()
}
