/*
 * Each test builds a PlaybackEntity with fixed metadata and the given ranges, calls
 * setTenantAndComputeDuration, and checks totalDuration and tenant.
 */
package analytics

import app.playback.db.PlaybackEntity
import app.playback.model2.Playback
import app.playback.model2.Range
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playback tracker's upload rules: a play's total is its ranges' lengths summed, rounded up to cents. */
class PlaybackDurationRulesTest {

    private fun entity(vararg ranges: Pair<Double, Double>) = PlaybackEntity().apply {
        metadata = Playback("501", "1072")
        // Each pair becomes a Range whose first argument is 1, with the start given directly and
        // the end set afterwards.
        sources = ranges.map { (start, end) -> Range(1, start).also { it.end = end } }
    }

    @Test
    fun rangesAddUpAndReversedOnesCountTheirLength() {
        // The first range gives 30 and the reversed range from 45 to 40 gives 5, for a total of
        // 35.
        val playback = entity(0.0 to 30.0, 45.0 to 40.0)
        playback.setTenantAndComputeDuration("LivePhish")
        assertEquals(35.0, playback.totalDuration, 0.0)
        assertEquals("LivePhish", playback.tenant)
    }

    @Test
    fun totalIsRoundedUpToTwoDecimals() {
        // 1.231 is rounded up, not to the nearest value, so the total is 1.24.
        val playback = entity(0.0 to 1.231)
        playback.setTenantAndComputeDuration("LivePhish")
        assertEquals(1.24, playback.totalDuration, 0.0)
    }

    @Test
    fun aPlayWithoutRangesTotalsZero() {
        val playback = entity()
        playback.setTenantAndComputeDuration("LivePhish")
        assertEquals(0.0, playback.totalDuration, 0.0)
    }
}
