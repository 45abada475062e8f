package app.playback.db2

import app.playback.model2.PlaybackRange
import app.room.support.i0_2
import app.room.support.l_2
import app.room.support.u2_2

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
