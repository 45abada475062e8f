package firebase.perf.ktx

import com.google.firebase.perf.metrics.Trace
import dm.e_2
import km.h_2
import wl.b_2

/**
 * Returns the shared [e_2] instance.
 */
val b_2.performance: e_2
    get() = e_2.c()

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
inline fun <T> trace(name: String, block: (Trace) -> T): T = with(Trace.c(name)) {
    // Inside the lambda, this is the trace created above, so block receives that trace.
    traceInstance {
        block(this)
    }
}

/**
 * Calls h() on this instance before running [block] and i() afterwards, also when [block] throws.
 */
@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
inline fun h_2.withSession(block: (h_2) -> Unit) {
    // If h() throws, i() is skipped because the try has not begun.
    h()
    try {
        block(this)
    } finally {
        i()
    }
}
