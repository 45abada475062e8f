/*
 * Room data access for shows that are tied to users through the user_show link table. Reads filter
 * shows by the user's links, and the business-model variants gather the loaded tracks' ids, fetch
 * a String-keyed PlaylistAccess map for them in one call, and attach it to each show's tracks
 * through attachBusinessModels. Writes insert or update the show row and its user link, while
 * deletes remove only links and then call deleteOrphanedBusinessModels. Multi-step methods are
 * marked @Transaction so their steps run as one unit.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.db.model.DBShow
import app.db.model.DBShowWithTracks
import app.db.model.DBShowWithTracksWithBusinessModel
import app.db.model.PlaylistAccess
import app.db.model.UserShowCrossRef

@Dao
interface ShowDao: BusinessModelDao {

    /**
     * Returns null when the show does not exist or is not linked to this user, because the
     * subquery only yields container ids from that user's user_show rows.
     */
    @Transaction
    @Query("SELECT * FROM shows WHERE container_id IN (" +
            "SELECT container_id FROM user_show \n" +
            "        WHERE user = :userId AND container_id = :containerId)")
    suspend fun getShowWithTracks(containerId: String, userId: String): DBShowWithTracks?

    @Transaction
    suspend fun getShowsWithBusinessModels(userId: String): List<DBShowWithTracksWithBusinessModel> {
        // All of the user's shows are loaded first so that their track ids can go to one
        // business-model lookup instead of one lookup per show.
        val dbShowsWithTracks = getShowsWithTracks(userId)
        // Ids are flattened across shows, so a track that appears in two shows contributes its id
        // twice.
        val allTrackIds = dbShowsWithTracks
            .map { showWithTracks -> showWithTracks.trackList.map { track -> track.trackId } }
            .flatten()

        val allTracksWithBusinessModel = getBusinessModelsByTrackIds(userId, allTrackIds)

        // Every show is built from the same shared map, and a user with no shows gets an empty
        // list.
        return dbShowsWithTracks.map {
            toShowWithBusinessModels(it, allTracksWithBusinessModel)
        }
    }

    @Transaction
    suspend fun getShowWithBusinessModels(containerId: String, userId: String): DBShowWithTracksWithBusinessModel? {
        // Returns null early and skips the lookup when the user has no such show.
        val dbShowsWithTracks = getShowWithTracks(containerId, userId) ?: return null

        val allTrackIds = dbShowsWithTracks.trackList.map { track -> track.trackId }

        val allTracksWithBusinessModel = getBusinessModelsByTrackIds(userId, allTrackIds)

        return toShowWithBusinessModels(dbShowsWithTracks, allTracksWithBusinessModel)
    }


    @Transaction
    @Query("SELECT * FROM shows WHERE container_id IN (SELECT container_id FROM user_show WHERE user = :userId)")
    suspend fun getShowsWithTracks(userId: String): List<DBShowWithTracks>

    @Query("SELECT COUNT(*) FROM user_show WHERE user = :userId")
    suspend fun countUserShows(userId: String): Int?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserShow(userShowCrossRef: UserShowCrossRef): Long?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateShow(dbShow: DBShow)

    /**
     * Removes only this user's link, so the shows row and other users' links stay.
     */
    @Query("DELETE FROM user_show WHERE container_id = :containerId AND user = :userId")
    suspend fun deleteUserShow(containerId: String, userId: String)

    @Transaction
    suspend fun deleteShow(containerId: String, userId: String) {
        // The link is removed before deleteOrphanedBusinessModels runs, and both steps share one
        // transaction.
        deleteUserShow(containerId, userId)
        deleteOrphanedBusinessModels(userId)
    }

    @Transaction
    suspend fun deleteShowsAndTracks(containerIds: List<String>, userId: String) {
        deleteUserShows(containerIds, userId)
        deleteOrphanedBusinessModels(userId)
    }

    @Query("DELETE FROM user_show WHERE user = :userId AND container_id IN (:containerIds)")
    suspend fun deleteUserShows(containerIds: List<String>, userId: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertShow(dbShow: DBShow): Long?

    @Transaction
    suspend fun upsert(dbShow: DBShow, userId: String) {
        // The link is inserted first with conflicts ignored, so an existing conflicting link is
        // kept and the show row is still inserted or updated below.
        insertUserShow(UserShowCrossRef(userId, dbShow.containerId))
        // An ignored insert returns -1 when the show already exists, so update it instead
        if (insertShow(dbShow) == -1L) {
            updateShow(dbShow)
        }
    }

    /**
     * Pairs the show row with the tracks that attachBusinessModels returns for this show's track
     * list and the given map.
     */
    private fun toShowWithBusinessModels(
        showWithTracks: DBShowWithTracks,
        businessModels: Map<String, PlaylistAccess>
    ) = DBShowWithTracksWithBusinessModel(showWithTracks.show, attachBusinessModels(showWithTracks.trackList, businessModels))
}
