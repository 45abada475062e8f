/*
 * Pairs a track row with a PlaylistAccess value read from one query result.
 */
package app.db.model

import androidx.room.Embedded

data class DBTrackWithBusinessModel(
	@Embedded
	val dbTrack: DBTrack,
	val businessModel: PlaylistAccess
)
