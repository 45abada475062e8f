package app.history

import androidx.room.Dao
import androidx.room.Query
import qv.i_2
import app.room.support.i0_2
import app.room.support.q_2

@Dao
interface HistoryTrackDao {

    @i0_2(onConflict = 1)
    suspend fun insertTrack(historyTrack: HistoryTrack)

    @q_2
    suspend fun insertTracks(tracks: List<HistoryTrack>)

    @Query("DELETE FROM history_tracks")
    suspend fun deleteAllTracks()

    /**
     * Ascending updated_at gives the oldest entry first.
     */
    @Query("SELECT * FROM history_tracks WHERE user_id = :userId ORDER BY updated_at ASC")
    fun observeTracks(userId: String): i_2<List<HistoryTrack>>

    /**
     * At most limit rows, taken from the oldest updated_at upward.
     */
    @Query("SELECT * FROM history_tracks WHERE user_id = :userId ORDER BY updated_at ASC LIMIT :limit")
    suspend fun getRecentTracks(userId: String, limit: Int): List<HistoryTrack>

    /**
     * Counts only this user's rows, not the whole table.
     */
    @Query("SELECT COUNT(*) FROM history_tracks WHERE user_id = :userId")
    suspend fun countTracks(userId: String): Int
}
