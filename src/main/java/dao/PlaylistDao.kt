/*
 * Stores playlists per user in Room, where a row in user_playlist links a user to a shared row in
 * playlists, and every read is filtered through that link. Writes add the link before the playlist
 * row. Reads load playlists with their tracks, then look up PlaylistAccess values by track id
 * through the inherited getBusinessModelsByTrackIds and attach them. Deletes remove only links and
 * then call deleteOrphanedBusinessModels; playlist rows are never deleted here. Each multi-step
 * method runs as one @Transaction.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.db.model.DBPlaylist
import app.db.model.DBPlaylistWithTracks
import app.db.model.DBPlaylistWithTracksWithBusinessModel
import app.db.model.PlaylistAccess
import app.db.model.UserPlaylistCrossRef

@Dao
interface PlaylistDao : BusinessModelDao {

    @Transaction
    @Query(
        """SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist
        WHERE user = :user AND playlist_id = :playlistId)"""
    )
    /**
     * Returns null when the playlist is missing or not linked to this user.
     */
    suspend fun getPlaylistWithTracks(playlistId: String, user: String): DBPlaylistWithTracks?

    @Transaction
    suspend fun upsert(dbPlaylists: List<DBPlaylist>, userId: String) {
        //Insert all cross references
        insertUserPlaylistsIgnore(dbPlaylists.map {
            // With IGNORE, links that already exist are kept and no duplicate is written.
            UserPlaylistCrossRef(userId, it.playlistId)
        })
        //Insert the playlists; the ones that already existed (row id -1) get updated instead
        val rowIds = insertPlaylistsForIds(dbPlaylists)
        // Row ids come back in input order, with -1 for rows skipped on conflict; for inputs [A,
        // B, C] where only A exists, the ids could be [-1, 5, 6], so only A goes on to the update.
        val playlistsToUpdate = rowIds.mapIndexedNotNull { index, rowId ->
            if (rowId == -1L) index else null
        }.map {
            dbPlaylists[it]
        }
        // Although named insert, this is an @Update, so it overwrites the existing rows matched by
        // primary key and never inserts.
        insertPlaylistsIgnore(playlistsToUpdate)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserPlaylistsIgnore(userPlaylists: List<UserPlaylistCrossRef>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylistsIgnore(dbPlaylists: List<DBPlaylist>)

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS (SELECT * FROM user_playlist WHERE user = :userId AND playlist_id = :playlistId)")
    suspend fun existsUserPlaylist(playlistId: String, userId: String): Boolean

    @Query("SELECT COUNT(*) FROM user_playlist WHERE user = :userId")
    suspend fun countUserPlaylists(userId: String): Int

    @Transaction
    @Query("SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist WHERE user = :userId)")
    suspend fun getPlaylistsWithTracks(userId: String): List<DBPlaylistWithTracks>

    @Transaction
    suspend fun getPlaylistsWithBusinessModels(userId: String): List<DBPlaylistWithTracksWithBusinessModel> {
        val playlistList = getPlaylistsWithTracks(userId)
        // Track ids from all playlists go into one list, so a single lookup serves every playlist.
        val trackIds = playlistList.map { it.trackList.map { it.trackId } }.flatten()
        val map = getBusinessModelsByTrackIds(userId, trackIds)
        return playlistList.map {
            it.toPlaylistBusinessModel(map)
        }
    }

    @Transaction
    suspend fun getPlaylistWithBusinessModels(playlistId: String, userId: String): DBPlaylistWithTracksWithBusinessModel? {
        // Returns early, without looking up any business models, when the user has no link to the
        // playlist.
        val playlistWithTracks = getPlaylistWithTracks(playlistId, userId) ?: return null
        val trackIds = playlistWithTracks.trackList.map { it.trackId }
        val map = getBusinessModelsByTrackIds(userId, trackIds)
        return playlistWithTracks.toPlaylistBusinessModel(map)
    }

    @Query("SELECT image_url FROM playlists WHERE playlist_id = :playlistId")
    suspend fun getImageUrl(playlistId: String): String?


    @Transaction
    suspend fun insertReplace(dbPlaylist: DBPlaylist, userId: String) {
        //Insert and replace the cross reference, then insert and replace the playlist
        insertUserPlaylistCrossRef(UserPlaylistCrossRef(userId, dbPlaylist.playlistId))
        // REPLACE overwrites the whole playlist row with the given values.
        insertPlaylist(dbPlaylist)
    }

    @Transaction
    suspend fun deletePlaylistsWithTracks(playlistIds: List<String>, userId: String) {
        deleteUserPlaylistsIn(playlistIds, userId)
        // Links are removed first, so the orphan cleanup no longer sees them.
        deleteOrphanedBusinessModels(userId)
    }

    @Transaction
    suspend fun deletePlaylistsNotIn(playlistIds: List<String>, userId: String) {
        deleteUserPlaylistsNotIn(playlistIds, userId)
        deleteOrphanedBusinessModels(userId)
    }

    @Transaction
    suspend fun deletePlaylist(playlistId: String, userId: String) {
        deleteUserPlaylist(playlistId, userId)
        deleteOrphanedBusinessModels(userId)
    }

    /**
     * An empty playlistIds makes NOT IN true for every row, so all of this user's links are
     * deleted.
     */
    @Query("DELETE FROM user_playlist WHERE user = :userId AND playlist_id NOT IN (:playlistIds)")
    suspend fun deleteUserPlaylistsNotIn(playlistIds: List<String>, userId: String)

    @Query("DELETE FROM user_playlist WHERE user = :userId AND playlist_id = :playlistId")
    suspend fun deleteUserPlaylist(playlistId: String, userId: String)

    @Query("DELETE FROM user_playlist WHERE user = :userId AND playlist_id IN (:playlistIds)")
    suspend fun deleteUserPlaylistsIn(playlistIds: List<String>, userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(dbPlaylist: DBPlaylist)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylistsForIds(dbPlaylists: List<DBPlaylist>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserPlaylistCrossRef(userPlaylistCrossRef: UserPlaylistCrossRef)

    /**
     * Changes only the title, and does nothing when no row has this id.
     */
    @Query("UPDATE playlists SET title=:name WHERE playlist_id = :playlistId")
    suspend fun updatePlaylistTitle(playlistId: String, name: String)

    /**
     * Keeps the playlist as it is and pairs its track list with the looked-up access map through
     * attachBusinessModels.
     */
    private fun DBPlaylistWithTracks.toPlaylistBusinessModel(map: Map<String, PlaylistAccess>) =
        DBPlaylistWithTracksWithBusinessModel(
            playlist,
            attachBusinessModels(trackList, map)
        )

}
