/*
 * A telemetry event that Room stores as one row of playback_telemetry_events, with the event
 * data's columns flattened in, and that Gson serializes without the transient localId and
 * serverRejected fields.
 */
package app.playback.model2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.telemetry.enums.VideoEventType
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * The unique index allows one row per id; new events get a random UUID, so only re-inserting an
 * existing event collides.
 */
@Entity(
    tableName = "playback_telemetry_events", indices = [Index(value = ["id"], unique = true)]
)
data class PlaybackTelemetryEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "localId")
    @Transient
    var localId: Long = 0,

    @ColumnInfo(name = "id")
    @SerializedName("id")
    var id: String = UUID.randomUUID().toString(),

    @ColumnInfo(name = "time")
    @SerializedName("time")
    var time: Date = Date(),

    @ColumnInfo(name = "type")
    @SerializedName("type")
    var type: VideoEventType,

    @ColumnInfo(name = "serverRejected")
    @Transient
    var serverRejected: Boolean = false,

    @Embedded
    @SerializedName("data")
    val data: PlaybackTelemetryEventData,
) {

}
