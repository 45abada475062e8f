/*
 * Records a PlaylistAccess business model for each user and track pair.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * With user and track_id as the composite key, each pair has exactly one business model. A second
 * row for the same pair collides with the first.
 */
@Entity(tableName = "user_track_business_model", primaryKeys = ["user", "track_id"])
data class UserTrackBusinessModelCrossRef(
	@ColumnInfo(name = "user")
	val userId: String,
	@ColumnInfo(name = "track_id")
	val trackId: String,
	@ColumnInfo(name = "business_model")
	val businessModel: PlaylistAccess
)
