/*
 * Models one chapter spanning a start marker to an optional end marker, and records playback
 * progress inside it. updateTimestamp keeps the latest in-range position and the furthest one
 * reached; until an end marker is set, it records nothing.
 */
package playback2

data class PlaybackChapterModel(
    private val title: String,
    private val startMarker: Long,
    private var endMarker: Long? = null,
) {

    private var currentTimestamp: Long = 0
    private var maxTimestamp: Long = 0

    fun getTitleValue(): String = title

    fun getStartMarkerValue(): Long = startMarker

    fun getNullableEndMarker() = endMarker

    fun setEndMarkerValue(value: Long?) {
        endMarker = value
    }

    fun getCurrentTimestamp() = currentTimestamp

    fun getMaxTimeStampValue() = maxTimestamp

    fun setMaxTimestampValue(value: Long) {
        maxTimestamp = value
    }

    // A chapter without an end marker contains every timestamp.
    fun containsTimestamp(seconds: Long) = endMarker?.let { seconds in startMarker..<it } ?: true

    /**
     * No end marker, or one of zero or less, gives 0; start 30 and end 90 give 60.
     */
    fun getDuration(): Long = endMarker ?.let { if (it > 0) it - startMarker else 0 } ?: 0

    fun updateTimestamp(seconds: Long) {
        val endMarker = endMarker ?: return

        if (seconds >= endMarker || seconds < startMarker) return

        // Here maxTimestamp only grows, so seeking back leaves it unchanged.
        seconds.takeIf { it > maxTimestamp }?.let { maxTimestamp = it }

        currentTimestamp = seconds
    }

    override fun toString(): String =
        "PlaybackChapterModel(title='$title', startMarker=$startMarker, endMarker=$endMarker, " +
            "currentTimestamp=$currentTimestamp, maxTimestamp=$maxTimestamp)"
}
