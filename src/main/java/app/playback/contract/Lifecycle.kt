/*
 * Declares start and stop callbacks, with no default behavior.
 */
package app.playback.contract

interface Lifecycle {

    fun onStart()

    fun onStop()
}
