/*
 * Room relation holder that embeds a Playback row and loads its Range rows whose playback_id
 * matches the playback's id. Tenant, total duration and platform are marked @Ignore, so they are
 * not stored; tenant and duration stay at their defaults until setTenantAndComputeDuration runs on
 * the loaded sources.
 */
package app.playback.db

import app.playback.model2.Playback
import app.playback.model2.Range as PlaybackRange
import androidx.room.Ignore
import androidx.room.Embedded
import androidx.room.Relation
import java.math.BigDecimal
import java.math.RoundingMode

class PlaybackEntity {
    @Ignore
    var tenant: String? = null

    @Ignore
    var totalDuration: Double = 0.0

    @Embedded
    lateinit var metadata: Playback

    @Ignore
    val platform: String = "Android"

    @Relation(
        parentColumn = "id",
        entityColumn = "playback_id"
    )
    var sources: List<PlaybackRange> = ArrayList()

    /**
     * Sums the length of each range; abs makes reversed ranges count as positive. For example,
     * (10.0, 12.5) and (30.0, 20.0) give 2.5 + 10.0 = 12.5. Empty sources give 0.0.
     */
    fun setTenantAndComputeDuration(tenant: String) {
        var duration = 0.0
        for (range in sources) {
            duration += Math.abs(range.end - range.start)
        }
        totalDuration = roundToTwoDecimals(duration)

        this.tenant = tenant
    }

    /**
     * Rounds a double to 2 decimals (RoundingMode.UP)
     */
    fun roundToTwoDecimals(number: Double): Double {
        // BigDecimal.valueOf uses the shortest decimal form of the double, so 0.1 stays 0.1 and
        // 1.231 becomes 1.24.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.UP).toDouble()
    }
}
