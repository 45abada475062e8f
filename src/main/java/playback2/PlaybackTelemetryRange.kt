package playback2

import kotlin.math.abs

data class PlaybackTelemetryRange(private var start: Long = 0, private var end: Long = 0) {

    fun getStartValue() = start

    fun setStartValue(value: Long) {
        start = value
    }

    fun getEndValue() = end

    fun setEndValue(value: Long) {
        end = value
    }

    // An end before the start, or less than a second after it, collapses to the start.
    fun setEndPosition(pos: Long) {
        end = if((pos - start).let { drift ->
                drift < 0 || abs(drift) < 1_000
            }) start else pos
    }

    /**
     * Both ends are inclusive here, unlike the chapter's exclusive end.
     */
    fun contains(position: Long): Boolean = position in start..end

    /**
     * An unset end of zero gives zero. For example, start 2_000 and end 5_000 give 3_000.
     */
    val duration: Long get() = end.takeIf { it > 0 } ?. let { it - start } ?: 0

    override fun toString(): String = "PlaybackTelemetryRange(start=$start, end=$end, duration=$duration)"
}
