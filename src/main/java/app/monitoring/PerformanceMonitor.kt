package app.monitoring

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import performance.TraceEvent
import timber.log.Timber

/**
 * Measures how long traced events take: start() marks the beginning, stop() logs the time since
 * then, cancel() forgets a trace that did not finish. A trace started twice restarts.
 */
@Singleton
class PerformanceMonitor @Inject constructor() {

    private val startTimes = ConcurrentHashMap<String, Long>()
    private val attributes = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** Records an attribute of the trace; logged with its time when the trace stops. */
    fun addEvent(trace: PerformanceEventType, event: TraceEvent) {
        attributes.getOrPut(trace.getTraceName()) { ConcurrentHashMap() }[event.name] = event.value
    }

    fun start(trace: PerformanceEventType) {
        startTimes[trace.getTraceName()] = SystemClock.elapsedRealtime()
    }

    /** Returns the measured milliseconds, or null when the trace was not started. */
    fun stop(trace: PerformanceEventType): Long? {
        val started = startTimes.remove(trace.getTraceName()) ?: return null
        val elapsed = SystemClock.elapsedRealtime() - started
        Timber.d("Trace %s took %d ms %s", trace.getTraceName(), elapsed,
            attributes.remove(trace.getTraceName()).orEmpty())
        return elapsed
    }

    fun cancel(trace: PerformanceEventType) {
        startTimes.remove(trace.getTraceName())
        attributes.remove(trace.getTraceName())
    }
}
