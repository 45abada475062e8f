package app.flow.timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import java.time.Duration

/**
 * Safe conversion: treats Duration.ZERO or any Duration maps to non-positive as 0.
 * Ensures minimal positive period of 1 ms when duration is positive but less than 1 ms.
 * Caps to Long.MAX_VALUE if duration.toMillis() would overflow.
 */
private fun Duration.toSafeWindowMillis(): Long {
    // Zero and negative durations map to 0, so no negative period reaches the coroutine calls
    // below.
    if (this <= Duration.ZERO) return 0L
    // Any positive duration up to 1 ms becomes 1, so a sub-millisecond window is not truncated to
    // 0.
    if (this <= Duration.ofMillis(1)) return 1L
    val s = seconds
    val n = nano
    // Long.MAX_VALUE ms is 9223372036854775 s plus 807 ms. Anything at or past that limit returns
    // Long.MAX_VALUE instead of overflowing toMillis.
    val maxSeconds = Long.MAX_VALUE / 1_000L
    if (s > maxSeconds || (s == maxSeconds && n >= (Long.MAX_VALUE % 1_000L) * 1_000_000L)) {
        return Long.MAX_VALUE
    }
    // The sub-millisecond part is dropped, so 2.9 ms gives 2.
    return toMillis()
}

/**
 * Debounce flow emissions using a java.time.Duration timeout.
 */
@FlowPreview
fun <T> Flow<T>.timeoutFlow(timeout: Duration): Flow<T> =
    debounce(timeout.toSafeWindowMillis())

/**
 * Delay for the duration window (suspending).
 */
suspend fun delayFor(duration: Duration) = delay(duration.toSafeWindowMillis())

/**
 * Select clause that runs the block when nothing else is selected within the duration.
 */
fun <R> SelectBuilder<R>.launchAfter(duration: Duration, block: suspend () -> R) =
    onTimeout(duration.toSafeWindowMillis(), block)

/**
 * Sample flow emissions using a java.time.Duration window.
 */
@FlowPreview
fun <T> Flow<T>.sampleFlow(period: Duration): Flow<T> =
    sample(period.toSafeWindowMillis())

/**
 * Run the block with a timeout using a java.time.Duration.
 */
suspend fun <T> withTimeout(duration: Duration, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withTimeout(duration.toSafeWindowMillis(), block)

/**
 * Run the block with a timeout or null using a java.time.Duration.
 */
suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T): T? =
    kotlinx.coroutines.withTimeoutOrNull(duration.toSafeWindowMillis(), block)
