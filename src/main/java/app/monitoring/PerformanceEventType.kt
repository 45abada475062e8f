package app.monitoring

/**
 * Something whose duration is measured: a screen load, the start of playback.
 */
interface PerformanceEventType {
    fun getTraceName(): String
}
