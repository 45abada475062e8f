/*
 * Stores a telemetry event's playback source in its own table, since Room skips the event data's
 * source field; each row points at an event's localId and is deleted with it by cascade.
 */
package app.playback.model2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "playback_telemetry_source",
    foreignKeys = [
        ForeignKey(
            entity = PlaybackTelemetryEntity::class,
            parentColumns = arrayOf("localId"),
            childColumns = arrayOf("playbackEventId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class TelemetrySourceEntity(
    @ColumnInfo(name = "playbackEventId")
    var playbackEventId: Long,

    @Embedded
    var source: PlaybackSourceData,
) {
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long = 0
}
