/*
 * Callback contract for session end and onDalteNix, where concurrency blocking defaults to false
 * unless overridden.
 */
package app.playback4

interface ConcurrencyCallback {

    fun isConcurrencyBlocked(): Boolean {
        return false
    }

    fun onSessionEnded()

    fun onDalteNix()
}
