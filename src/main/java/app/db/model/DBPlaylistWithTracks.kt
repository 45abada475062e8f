/*
 * A Room relation result that pairs a playlist with its tracks. The tracks are matched through
 * PlaylistTrackCrossRef rows joining playlist_id to track_id.
 */
package app.db.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class DBPlaylistWithTracks(

    @Embedded
    val playlist: DBPlaylist,

    @Relation(
        associateBy = Junction(PlaylistTrackCrossRef::class),
        parentColumn = "playlist_id",
        entityColumn = "track_id"
    )
    val trackList: List<DBTrack>

)
