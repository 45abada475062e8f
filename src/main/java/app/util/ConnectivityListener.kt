/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package app.util

/** Connectivity callbacks. */
interface ConnectivityListener {
    fun onConnected() = Unit

    fun onDisconnected() = Unit
}
