package app.playback.db2

import app.playback.model2.Range as PlaybackRange
import androidx.room.Insert as i0_2
import androidx.room.Dao as l_2
import androidx.room.Update as u2_2

/**
 * Write-only: ranges can be inserted or updated but not read here.
 */
@l_2
interface RangeDao {

    @i0_2
    fun insert(range: PlaybackRange)

    @u2_2
    fun update(range: PlaybackRange)
}
