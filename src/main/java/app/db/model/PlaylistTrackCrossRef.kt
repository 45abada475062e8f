/*
 * Links playlists to tracks through rows in the playlist_track table.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist_track")
data class PlaylistTrackCrossRef(
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "rowId")
	val id: Long? = null,
	@ColumnInfo(name = "playlist_id")
	val playlistId: String,
	@ColumnInfo(name = "track_id")
	val trackId: String
)
