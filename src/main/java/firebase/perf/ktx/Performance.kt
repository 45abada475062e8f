package firebase.perf.ktx

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric

/**
 * Returns the shared [FirebasePerformance] instance.
 */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()

/**
 * Starts this [Trace], runs [block] with it and stops the trace afterwards, also when [block] throws.
 *
 * @return the result of [block].
 */
@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
inline fun <T> Trace.traceInstance(block: (Trace) -> T): T {
    // start() runs before the try, so if it throws, stop() is not called.
    start()
    return try {
        block(this)
    } finally {
        stop()
    }
}

/**
 * Creates a [Trace] named [name] and runs [block] between its start() and stop() calls.
 *
 * @return the result of [block].
 */
@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
inline fun <T> trace(name: String, block: (Trace) -> T): T = with(Trace.create(name)) {
    // Inside the lambda, this is the trace created above, so block receives that trace.
    traceInstance {
        block(this)
    }
}

/**
 * Calls start() on this instance before running [block] and stop() afterwards, also when [block] throws.
 */
@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
inline fun HttpMetric.withSession(block: (HttpMetric) -> Unit) {
    // If start() throws, stop() is skipped because the try has not begun.
    start()
    try {
        block(this)
    } finally {
        stop()
    }
}
