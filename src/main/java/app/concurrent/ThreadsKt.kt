/*
 * Provides a lazily filled thread-local lookup and a thread factory that applies only the options
 * it is given.
 */
package app.concurrent

internal inline fun <T> ThreadLocal<T>.getOrCompute(action: () -> T): T {
    var value = get()
    // A stored null counts as missing, so action runs again for that thread.
    if (value == null) {
        value = action()
        set(value)
    }
    return value
}

fun thread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon) {
        thread.isDaemon = true
    }
    // The default -1 keeps the inherited priority.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    if (start) {
        thread.start()
    }
    return thread
}
