/*
 * Reads one user's queue in either stored order, inserts or replaces tracks, and clears the table.
 */
package app.queue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface QueueTrackDao {
    @Query("SELECT * FROM queue_tracks WHERE user_id = :userId ORDER BY original_index ASC")
    suspend fun getOriginalQueue(userId: String): List<QueueTrack>

    @Query("SELECT * FROM queue_tracks WHERE user_id = :userId ORDER BY exposed_index ASC")
    suspend fun getExposedQueue(userId: String): List<QueueTrack>

    /**
     * On an id that already exists, the old row is replaced rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(queueTracks: List<QueueTrack>)

    /**
     * Unlike the reads, this delete has no user filter, so it removes every user's rows.
     */
    @Query("DELETE FROM queue_tracks")
    suspend fun deleteAll()
}
