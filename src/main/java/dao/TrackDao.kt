/*
 * Room DAO for track rows, each user's business model per track, and links from tracks to
 * playlists and shows. The two insert helpers write, in one transaction, the user's business model
 * rows, then the playlist or show links, then the tracks themselves. Reads select tracks by id, by
 * offline state, or by offline state limited to a user's playlists and shows.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistTrackCrossRef
import app.db.model.ShowTrackCrossRef
import app.db.model.UserTrackBusinessModelCrossRef

@Dao
interface TrackDao {
    /**
     * On conflict the stored row is replaced, so inserting again refreshes the business model,
     * unlike the other inserts here, which keep the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserTrackBusinessModels(userTrackBusinessModelList: List<UserTrackBusinessModelCrossRef>)

    /**
     * Conflicting tracks are skipped, so a track already stored keeps its current offline_state
     * and other columns.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTracks(tracks: List<DBTrack>)

    @Deprecated("After NNStreamUrlProvider will be converted to kotlin need to be removed")
    @Query("SELECT * FROM tracks WHERE track_id = :trackId")
    fun getTrack(trackId: String): DBTrack?

    @Query(
        """SELECT tracks.*, user_track_business_model.business_model AS businessModel FROM tracks
            JOIN user_track_business_model ON user_track_business_model."user"  = :userId AND
            user_track_business_model.track_id = tracks.track_id
            WHERE offline_state = :offlineState AND tracks.track_id IN 
            (SELECT playlist_track.track_id FROM user_playlist
            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id 
            WHERE user_playlist.user = :userId
            UNION
            SELECT show_track.track_id FROM user_show 
            INNER JOIN show_track ON user_show.container_id = show_track.container_id 
            WHERE user_show.user = :userId)"""
    )
    /**
     * Returns tracks in the given state that appear in any playlist or show of the user. The UNION
     * merges ids found in both sources, and the join adds that user's business model. A track with
     * no business model row for the user is left out even if it is in their playlists.
     */
    suspend fun getTracksByOfflineStateAndUser(
        offlineState: OfflineState,
        userId: String,
    ): List<DBTrackWithBusinessModel>

    /**
     * Returns every track for which this user has no business model row, including tracks stored
     * only through other users.
     */
    @Query("SELECT * FROM tracks WHERE tracks.track_id NOT IN \n                (SELECT track_id FROM user_track_business_model WHERE user = :userId)")
    suspend fun getTracksWithoutUserBusinessModel(userId: String): List<DBTrack>

    /**
     * Changes nothing if no track has this id.
     */
    @Query("UPDATE tracks SET offline_state=:offlineState WHERE track_id = :trackId")
    suspend fun updateOfflineState(trackId: String, offlineState: OfflineState)

    @Query("SELECT track_id FROM tracks WHERE offline_state IN (:offlineStateList)")
    suspend fun getTrackIdsByOfflineStates(offlineStateList: List<OfflineState>): List<String>

    @Query("SELECT * FROM tracks WHERE track_id IN (:trackIds)")
    suspend fun getTracksByIds(trackIds: List<String>): List<DBTrack>

    @Query("SELECT * FROM tracks WHERE track_id = :trackId")
    suspend fun getTrackById(trackId: String): DBTrack?

    @Query("UPDATE tracks SET offline_state = 2 WHERE offline_state = 1")
    suspend fun markDownloadingTracksAsQueued()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertShowTracks(showTrackList: List<ShowTrackCrossRef>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPlaylistTracks(showTrackList: List<PlaylistTrackCrossRef>)

    // Looks the ids up in chunks of 990 and joins the results.
    @Transaction
    suspend fun getTracksByIdsTransaction(trackIds: List<String>): List<DBTrack> =
        trackIds.chunked(990).flatMap {
            // Each chunk is a separate query, and the transaction makes all chunks read the same
            // database state. For example, 2000 ids give queries of 990, 990 and 20 ids.
            getTracksByIds(it)
        }

    @Transaction
    suspend fun insertPlaylistTracksIgnore(
        dbTrackWithBusinessModelList: List<DBTrackWithBusinessModel>,
        playlistId: String,
        userId: String,
    ) {
        // The business model rows are written first, and each one replaces an older value for the
        // same user and track.
        insertUserTrackBusinessModels(
            dbTrackWithBusinessModelList.map {
                UserTrackBusinessModelCrossRef(
                    userId = userId,
                    trackId = it.dbTrack.trackId,
                    businessModel = it.businessModel
                )
            }
        )
        // Links already stored are kept, so the same list can be inserted again without creating
        // duplicates.
        insertPlaylistTracks(
            dbTrackWithBusinessModelList.map {
                PlaylistTrackCrossRef(playlistId = playlistId, trackId = it.dbTrack.trackId)
            }
        )

        // Tracks are written last and existing ones are skipped, so a track that is already
        // downloaded keeps its offline state.
        insertTracks(
            dbTrackWithBusinessModelList.map { it.dbTrack }
        )
    }

    /**
     * Works like the playlist version, but links the tracks to a show container.
     */
    @Transaction
    suspend fun insertShowTracksIgnore(
        dbTrackWithBusinessModelList: List<DBTrackWithBusinessModel>,
        containerId: String,
        userId: String,
    ) {
        insertUserTrackBusinessModels(
            dbTrackWithBusinessModelList.map {
                UserTrackBusinessModelCrossRef(
                    userId = userId,
                    trackId = it.dbTrack.trackId,
                    businessModel = it.businessModel
                )
            }
        )
        // The positional arguments are container id, then track id.
        insertShowTracks(
            dbTrackWithBusinessModelList.map {
                ShowTrackCrossRef(containerId, it.dbTrack.trackId)
            }
        )
        insertTracks(
            tracks = dbTrackWithBusinessModelList.map { it.dbTrack }
        )
    }
}
