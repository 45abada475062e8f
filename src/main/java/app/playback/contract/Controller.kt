/*
 * Declares resume and pause callbacks; implementers supply all behavior.
 */
package app.playback.contract

interface Controller {

    fun onResume()

    fun onPause()
}
