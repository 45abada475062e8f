/*
 * Links a user to a show container in the user_show table.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key keeps each user and container pair unique.
 */
@Entity(tableName = "user_show", primaryKeys = ["user", "container_id"])
data class UserShowCrossRef(
	@ColumnInfo(name = "user")
	val userId: String,
	@ColumnInfo(name = "container_id")
	val containerId: String
)
