/*
 * A Room entity for one row of the playlists table, keyed by playlist_id. Every other column is
 * nullable, and tracks link to a playlist through the PlaylistTrackCrossRef junction.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlists")
data class DBPlaylist(

    @PrimaryKey
    @ColumnInfo(name = "playlist_id")
    val playlistId: String,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "total_running_time")
    val totalRunningTime: Int?,

    @ColumnInfo(name = "tracks_number")
    val tracksNumber: Int?,

    @ColumnInfo(name = "image_url")
    val imageUrl: String?,

    @ColumnInfo(name = "create_date")
    val createDate: String?

)
