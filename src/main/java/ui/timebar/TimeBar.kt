/*
 * Adds to ExoPlayer's TimeBar a registry of listeners, plus the position, buffered position and
 * duration that implementations must supply.
 */
package ui.timebar

/**
 * A time bar that reports segments and chapters to its listeners.
 */
interface TimeBar : com.google.android.exoplayer2.ui.TimeBar {

    interface TimeBarListener {

        fun onScrubMove(timeBar: TimeBar, newSegment: Segment?)

        fun onScrubStop(timeBar: TimeBar, newChapter: Chapter, drag: Boolean)
    }

    fun addListener(listener: TimeBarListener)

    fun removeListener(listener: TimeBarListener)

    /**
     * The default body does nothing, so ad group markers are dropped unless an implementation
     * overrides this method.
     */
    override fun setAdGroupTimesMs(
        adGroupTimesMs: LongArray?,
        playedAdGroups: BooleanArray?,
        adGroupCount: Int
    ) {
    }

    val position: Long

    val bufferedPosition: Long

    fun getDuration(): Long
}
