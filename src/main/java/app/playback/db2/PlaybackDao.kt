/*
 * Room access to the playback table: rows are inserted singly or in bulk, read all at once, by
 * user or by id, updated, and deleted by a list of ids. Only getByUserId and getAll return a
 * Single; the other methods run on the calling thread.
 */
package app.playback.db2

import app.playback.db.PlaybackEntity
import app.playback.model2.Playback
import io.reactivex.Single
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Transaction
import androidx.room.Delete
import androidx.room.Update
import androidx.room.Query

@Dao
interface PlaybackDao {

    @Insert
    fun insert(playback: Playback): Long

    @Insert
    fun insertAll(playbacks: List<Playback>)

    @Transaction
    @Query("SELECT * FROM playback WHERE user_id = :userId")
    fun getByUserId(userId: String): Single<List<PlaybackEntity>>

    @Query("SELECT * FROM playback")
    fun getAll(): Single<List<Playback>>

    @Query("SELECT * FROM playback WHERE id = :id")
    fun getById(id: Long): Playback

    @Update
    fun update(playback: Playback)

    @Query("DELETE FROM playback WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>)
}
