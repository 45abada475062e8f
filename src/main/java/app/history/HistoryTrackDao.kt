/*
 * Room DAO over history_tracks: inserts replace rows with the same track_id, reads filter by
 * user_id and order by ascending updated_at, and deletes take listed entities or clear every
 * user's rows.
 */
package app.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryTrackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrack(historyTrack: HistoryTrack)

    @Delete
    suspend fun deleteTracks(tracks: List<HistoryTrack>)

    @Query("DELETE FROM history_tracks")
    suspend fun deleteAllTracks()

    /**
     * Room re-emits this list whenever the table changes, and emits an empty list when the user
     * has no rows.
     */
    @Query("SELECT * FROM history_tracks WHERE user_id = :userId ORDER BY updated_at ASC")
    fun observeTracks(userId: String): Flow<List<HistoryTrack>>

    @Query("SELECT * FROM history_tracks WHERE user_id = :userId ORDER BY updated_at ASC LIMIT :limit")
    suspend fun getRecentTracks(userId: String, limit: Int): List<HistoryTrack>

    @Query("SELECT COUNT(*) FROM history_tracks WHERE user_id = :userId")
    suspend fun getTrackCount(userId: String): Int
}
