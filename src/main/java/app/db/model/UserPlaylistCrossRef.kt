/*
 * Links a user to a playlist in the user_playlist table.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key stores each user and playlist pair only once.
 */
@Entity(tableName = "user_playlist", primaryKeys = ["user", "playlist_id"])
data class UserPlaylistCrossRef(
	@ColumnInfo(name = "user")
	val userId: String,
	@ColumnInfo(name = "playlist_id")
	val playlistId: String
)
