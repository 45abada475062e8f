/*
 * Times a block in nanoseconds or milliseconds by reading a clock before and after it runs.
 */
package app.timing

fun measureNanos(block: () -> Unit): Long {
    val startNanos = System.nanoTime()

    block()

    return System.nanoTime() - startNanos
}

fun measureMillis(block: () -> Unit): Long {
    // This reads the wall clock, so the result shifts if the system time changes mid-run.
    val startMillis = System.currentTimeMillis()

    block()

    return System.currentTimeMillis() - startMillis
}
