/*
 * Routes each of a transition's five lifecycle callbacks to its own lambda, passing the same
 * Transition through unchanged.
 */
package app.transition

import android.transition.Transition

/**
 * Constructor order is end, resume, pause, cancel, start; addTransitionListener passes its
 * arguments positionally in this order, so reordering either side silently swaps callbacks.
 */
internal class CombinedTransitionListener(
    private val onEnd: (Transition) -> Unit,
    private val onResume: (Transition) -> Unit,
    private val onPause: (Transition) -> Unit,
    private val onCancel: (Transition) -> Unit,
    private val onStart: (Transition) -> Unit
) : Transition.TransitionListener {

    override fun onTransitionPause(transition: Transition) = onPause(transition)

    override fun onTransitionResume(transition: Transition) = onResume(transition)

    override fun onTransitionStart(transition: Transition) {
        onStart(transition)
    }

    override fun onTransitionCancel(transition: Transition) = onCancel(transition)

    override fun onTransitionEnd(transition: Transition) {
        onEnd(transition)
    }
}
