/*
 * Room builds a show's track list by joining container_id through ShowTrackCrossRef rows to each
 * DBTrack's track_id.
 */
package app.db.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class DBShowWithTracks(
    @Embedded
    val show: DBShow,

    @Relation(
        parentColumn = "container_id",
        entityColumn = "track_id",
        associateBy = Junction(ShowTrackCrossRef::class),
    )
    val trackList: List<DBTrack>
)
