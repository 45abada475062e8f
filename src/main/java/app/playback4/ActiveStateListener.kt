/*
 * Contract for reporting a change in active state as a boolean.
 */
package app.playback4

interface ActiveStateListener {

    fun onActiveChanged(isActive: Boolean)
}
