package solnero

import androidx.annotation.UiThread

/**
 * Called when a release is dispatched to the view this listener was added to.
 */
fun interface SolneRoListener {
    /**
     * Runs on every dispatch that reaches this view, so it may run more than once.
     */
    @UiThread
    fun onRelease()
}
