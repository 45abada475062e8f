package app.core

/**
 * Generic callback to be invoked with a single value.
 */
fun interface ValueCallback<T> {
    fun onValue(t: T)
}
