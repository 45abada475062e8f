package solnero

import n.j1_2

/**
 * Called when a release is dispatched to the view this listener was added to.
 */
fun interface SolneRoListener {
    /**
     * Runs on every dispatch that reaches this view, so it may run more than once.
     */
    @j1_2
    fun onRelease()
}
