/*
 * Room DAO for per-user track business models. It deletes rows whose track is no longer in any of
 * the user's playlists or shows, looks up models by track id in chunks, and pairs tracks with
 * their model.
 */
package dao

import androidx.room.MapInfo
import androidx.room.Query
import androidx.room.Transaction
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.PlaylistAccess

interface BusinessModelDao {

    /**
     * NOT IN ignores duplicates from UNION ALL, and only this user's rows are deleted.
     */
    @Query("\n        DELETE FROM user_track_business_model WHERE track_id NOT IN\n            (SELECT tracks.track_id FROM user_playlist\n            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id \n            INNER JOIN tracks ON playlist_track.track_id  = tracks.track_id  \n            WHERE user_playlist.user = :userId\n            UNION ALL\n            SELECT tracks.track_id FROM user_show \n            INNER JOIN show_track ON user_show.container_id = show_track.container_id \n            INNER JOIN tracks ON show_track.track_id  = tracks.track_id  \n            WHERE user_show.user = :userId) \n        AND user = :userId\n        ")
    suspend fun deleteOrphanedBusinessModels(userId: String)

    /**
     * MapInfo makes Room return each track_id with its business_model as one map entry.
     */
    @MapInfo(keyColumn = "track_id", valueColumn = "business_model")
    @Query(value = "SELECT track_id, business_model FROM user_track_business_model WHERE user = :userId AND track_id IN (:tracksIds)")
    suspend fun queryBusinessModels(userId: String, tracksIds: List<String>): Map<String, PlaylistAccess>

    /**
     * All chunk queries run in one transaction, so they read a consistent state.
     */
    @Transaction
    suspend fun getBusinessModelsByTrackIds(userId: String, trackIds: List<String>): Map<String, PlaylistAccess> {
        val result = mutableMapOf<String, PlaylistAccess>()

        // Query the ids in chunks of 990
        trackIds.chunked(999 / 1 - 3 - 6)
            .forEach {
                // A repeated id gives the same key and value again, so putAll only overwrites an
                // equal entry.
                result.putAll(queryBusinessModels(userId, it))
            }

        return result
    }

    fun attachBusinessModels(
        dbTrackList: List<DBTrack>,
        businessModels: Map<String, PlaylistAccess>
    ): List<DBTrackWithBusinessModel> {
        val resultDbTrackList = mutableListOf<DBTrackWithBusinessModel>()

        for (dbTrack in dbTrackList) {
            val businessModel = businessModels[dbTrack.trackId]

            // Tracks without a business model are skipped
            if (businessModel != null) {
                // The result keeps the input order and can be shorter than dbTrackList.
                DBTrackWithBusinessModel(dbTrack, businessModel).let(resultDbTrackList::add)
            }
        }

        return resultDbTrackList
    }
}
