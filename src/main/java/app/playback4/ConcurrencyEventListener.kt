/*
 * Listener contract for blocked playback and active-state changes, handed to a ConcurrencyStrategy
 * through setEventListener.
 */
package app.playback4

interface ConcurrencyEventListener {
    fun onPlaybackBlocked()
    fun onActiveChanged(isActive: Boolean)
}
