/*
 * Room entity storing one row per playback of a track by a user in the playback table.
 */
package app.playback.model2

import java.util.Date

@androidx.room.Entity(tableName = "playback")
data class Playback(
    @androidx.room.ColumnInfo(name = "user_id")
    var userId: String,

    @androidx.room.ColumnInfo(name = "track_id")
    var trackId: String,

    @androidx.room.ColumnInfo(name = "format")
    var format: String? = null,

    @androidx.room.ColumnInfo(name = "source")
    var source: String? = null
) {
    /**
     * Zero tells Room to assign the next id on insert.
     */
    @androidx.room.PrimaryKey(autoGenerate = true)
    @androidx.room.ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * Defaults to the time the object is constructed, not the insert time.
     */
    @androidx.room.ColumnInfo(name = "started_at")
    var startedAt: Date = Date()

    /**
     * Stays null until something sets it.
     */
    @androidx.room.ColumnInfo(name = "ended_at")
    var endedAt: Date? = null
}
