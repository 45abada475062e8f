/*
 * Room access that inserts and updates one Range row at a time, under the alias PlaybackRange.
 */
package app.playback.db2

import app.playback.model2.Range as PlaybackRange
import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Update

@Dao
interface RangeDao {

    @Insert
    fun insert(range: PlaybackRange)

    @Update
    fun update(range: PlaybackRange)
}
