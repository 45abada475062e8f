/*
 * A start/end segment owned by a Playback row through playback_id; the cascading foreign key
 * deletes a playback's ranges along with it.
 */
package app.playback.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "range", 
    foreignKeys = [
        ForeignKey(
        entity = Playback::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("playback_id"),
        onDelete = ForeignKey.CASCADE
        )
    ], 
    indices = [Index("playback_id")]
)
data class Range(
    @ColumnInfo(name = "playback_id")
    var playbackId: Long,

    @Expose
    @SerializedName("start")
    @ColumnInfo(name = "start")
    var start: Double,

    
) {
    
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    // Set after construction, end defaults to 0.0 and is left out of equals and copy; under a Gson
    // that requires Expose, start and end alone are written.
    @Expose
    @SerializedName("end")
    @ColumnInfo(name = "end")
    var end: Double = 0.0
}
