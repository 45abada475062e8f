package app.playback.db2

import app.playback.db.PlaybackEntity
import app.playback.model2.Playback
import io.reactivex.Single as k0_2
import androidx.room.Insert as i0_2
import androidx.room.Dao as l_2
import androidx.room.Transaction as o2_2
import androidx.room.Delete as q_2
import androidx.room.Update as u2_2
import androidx.room.Query as w0_2

@l_2
interface PlaybackDao {

    @i0_2
    fun insert(playback: Playback): Long

    @q_2
    fun insertAll(playbacks: List<Playback>)

    /**
     * Maps rows to PlaybackEntity, while getAll maps the same table to Playback.
     */
    @o2_2
    @w0_2("SELECT * FROM playback WHERE user_id = :userId")
    fun getByUserId(userId: String): k0_2<List<PlaybackEntity>>

    @w0_2("SELECT * FROM playback")
    fun getAll(): k0_2<List<Playback>>

    /**
     * Non-null return type, so callers assume a row with this id exists.
     */
    @w0_2("SELECT * FROM playback WHERE id = :id")
    fun getById(id: Long): Playback

    @u2_2
    fun update(playback: Playback)

    @w0_2("DELETE FROM playback WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>)
}
