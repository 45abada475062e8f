/*
 * Links a show container to a track in the show_track table.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each container and track pair only once.
 */
@Entity(tableName = "show_track", primaryKeys = ["container_id", "track_id"])
data class ShowTrackCrossRef(
	@ColumnInfo(name = "container_id")
	val containerId: String,
	@ColumnInfo(name = "track_id")
	val trackId: String
)
