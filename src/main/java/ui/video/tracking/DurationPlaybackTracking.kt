/*
 * Sums the wall-clock time between setPlayWhenReady(true) and setPlayWhenReady(false) across
 * pauses, and hands it out in seconds when consumed.
 */
package ui.video.tracking

class DurationPlaybackTracking {

    private var startTime: Long? = null
    private var accumulatedDuration: Double? = null
    private var isPlaying: Boolean = false

    // Returns the played duration in seconds and clears the tracked state, keeping the clock
    // running when playing
    fun consumeDurationSeconds(): Double {
        startTime?.let { start ->
            accumulatedDuration = (accumulatedDuration ?: 0.0) + Math.abs(System.currentTimeMillis() - start)
        }
        // Milliseconds become seconds: for example, 1500 ms of play gives 1.5, and nothing tracked
        // gives 0.0.
        val seconds = accumulatedDuration?.let { it / 1000.0 } ?: 0.0
        startTime = if (isPlaying) System.currentTimeMillis() else null
        accumulatedDuration = null
        return seconds
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        isPlaying = playWhenReady
        if (playWhenReady) {
            // A repeated play call keeps the original start, so no time is lost.
            if (startTime == null) {
                startTime = System.currentTimeMillis()
            }
        } else {
            startTime?.let { start ->
                accumulatedDuration = (accumulatedDuration ?: 0.0) + Math.abs(System.currentTimeMillis() - start)
                startTime = null
            }
        }
    }

    /**
     * Drops accumulated time without returning it, and restarts the clock only if playing.
     */
    fun restart() {
        startTime = if (isPlaying) System.currentTimeMillis() else null
        accumulatedDuration = null
    }
}
