@file:SuppressLint("ClassVerificationFailure")

package app.transition

import android.annotation.SuppressLint
import android.os.Build
import android.transition.Transition
import androidx.annotation.RequiresApi

/**
 * Add a transition listener that invokes lambdas instead of the methods of a [Transition.TransitionListener] object.
 *
 * @param onEnd Invoked with [Transition.TransitionListener.onTransitionEnd].
 * @param onResume Called with [Transition.TransitionListener.onTransitionResume].
 * @param onPause Called with [Transition.TransitionListener.onTransitionPause].
 * @param onCancel Called with [Transition.TransitionListener.onTransitionCancel].
 * @param onStart Called with [Transition.TransitionListener.onTransitionStart].
 * @receiver This transition which has a listener added to receive notification of the above events.
 * @return Returns the [Transition.TransitionListener] created by this function which can be passed to
 * [Transition.removeListener].
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Transition.addTransitionListener(
    onEnd: (transition: Transition) -> Unit = {},
    onStart: (transition: Transition) -> Unit = {},
    onCancel: (transition: Transition) -> Unit = {},
    onResume: (transition: Transition) -> Unit = {},
    onPause: (transition: Transition) -> Unit = {}
): Transition.TransitionListener {
    // Arguments follow the constructor's order (end, resume, pause, cancel, start), not this
    // function's order. All five share one type, so a swap would still compile and send events to
    // the wrong lambda.
    return CombinedTransitionListener(
        onEnd, onResume, onPause, onCancel, onStart
    ).also { addListener(it) }
}

/**
 * Create a [Transition.TransitionListener] to receive notification of a [Transition.TransitionListener.onTransitionCancel]
 * event with a single lambda instead of a [Transition.TransitionListener].
 *
 * @param onCancel Invoked with [Transition.TransitionListener.onTransitionCancel].
 * @receiver This transition which has a listener added to receive notification of [onCancel] events.
 * @return Returns the [Transition.TransitionListener] created by this function which can be passed to
 * [Transition.removeListener].
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Transition.createOnCancelListener(onCancel: (transition: Transition) -> Unit): Transition.TransitionListener {

    // A local class that captures onCancel. TransitionListener requires all five methods, so the
    // other four are left empty and only cancel is forwarded.
    class OnCancelListener : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            // Empty
        }

        override fun onTransitionEnd(transition: Transition) {
            // Empty
        }

        override fun onTransitionCancel(transition: Transition) {
            onCancel(transition)
        }

        override fun onTransitionPause(transition: Transition) {
            // Empty
        }

        override fun onTransitionResume(transition: Transition) {
            // Empty
        }

    }

    // The listener is registered before it is returned. Every call adds a separate listener, and
    // the returned object is the only handle that removeListener accepts.
    return OnCancelListener().also { addListener(it) }
}

/**
 * Create a [Transition.TransitionListener] to receive notification of a
 * [Transition.TransitionListener.onTransitionEnd] event with a single lambda instead of a [Transition.TransitionListener].
 *
 * @param onEnd Invoked with [Transition.TransitionListener.onTransitionEnd].
 * @receiver This transition which has a listener added to receive notification of [Transition.TransitionListener.onTransitionEnd] events.
 * @return Returns the [Transition.TransitionListener] created by this function which can be passed to
 * [Transition.removeListener].
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Transition.createOnEndListener(onEnd: (transition: Transition) -> Unit): Transition.TransitionListener {

    // This follows the same pattern as the cancel variant, but only onTransitionEnd reaches the
    // captured lambda.
    class OnEndListener : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            // Empty
        }

        override fun onTransitionEnd(transition: Transition) {
            onEnd(transition)
        }

        override fun onTransitionCancel(transition: Transition) {
            // Empty
        }

        override fun onTransitionPause(transition: Transition) {
            // Empty
        }

        override fun onTransitionResume(transition: Transition) {
            // Empty
        }

    }

    // The listener is already added to this transition. The lambda cannot be used to remove it;
    // keep the returned instance for that.
    return OnEndListener().also { addListener(it) }
}

/**
 * Create a [Transition.TransitionListener] to receive notification of a
 * [Transition.TransitionListener.onTransitionPause] event with a single lambda instead of a [Transition.TransitionListener] object.
 *
 * @param onPause Invoked with [Transition.TransitionListener.onTransitionPause].
 * @receiver This transition which has a listener added to receive notification of [onPause] events.
 * @return Returns the [Transition.TransitionListener] created by this function which can be passed to
 * [Transition.removeListener].
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Transition.createOnPauseListener(onPause: (transition: Transition) -> Unit): Transition.TransitionListener {

    // This forwards only onTransitionPause. Start, end, cancel and resume are ignored.
    class OnPauseListener : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            // Empty
        }

        override fun onTransitionEnd(transition: Transition) {
            // Empty
        }

        override fun onTransitionCancel(transition: Transition) {
            // Empty
        }

        override fun onTransitionPause(transition: Transition) {
            onPause(transition)
        }

        override fun onTransitionResume(transition: Transition) {
            // Empty
        }

    }

    // A new listener is registered on each call. Calling this twice makes onPause run twice per
    // pause event.
    return OnPauseListener().also { addListener(it) }
}

/**
 * Create a [Transition.TransitionListener] to receive notification of a
 * [Transition.TransitionListener.onTransitionResume] event with a single lambda instead of a [Transition.TransitionListener] object.
 *
 * @param onResume Invoked with [Transition.TransitionListener.onTransitionResume].
 * @receiver This transition which has a listener added to receive notification of [onResume] events.
 * @return Returns the [Transition.TransitionListener] created by this function which can be passed to
 * [Transition.removeListener].
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Transition.createOnResumeListener(onResume: (transition: Transition) -> Unit): Transition.TransitionListener {

    // This forwards only onTransitionResume to the captured lambda.
    class OnResumeListener : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            // Empty
        }

        override fun onTransitionEnd(transition: Transition) {
            // Empty
        }

        override fun onTransitionCancel(transition: Transition) {
            // Empty
        }

        override fun onTransitionPause(transition: Transition) {
            // Empty
        }

        override fun onTransitionResume(transition: Transition) {
            onResume(transition)
        }

    }

    // The listener is added before it is returned, so it already receives events when the caller
    // gets it.
    return OnResumeListener().also { addListener(it) }
}

/**
 * Create a [Transition.TransitionListener] to receive notification of a
 * [Transition.TransitionListener.onTransitionStart] event with a single lambda instead of a [Transition.TransitionListener] object.
 *
 * @param onStart Invoked with [Transition.TransitionListener.onTransitionStart].
 * @receiver This transition which has a listener added to receive notification of [onStart] events.
 * @return Returns the [Transition.TransitionListener] created by this function which can be passed to
 * [Transition.removeListener].
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Transition.createOnStartListener(onStart: (transition: Transition) -> Unit): Transition.TransitionListener {

    // This forwards only onTransitionStart. All other events are ignored.
    class OnStartListener : Transition.TransitionListener {

        override fun onTransitionStart(transition: Transition) {
            onStart(transition)
        }

        override fun onTransitionEnd(transition: Transition) {
            // Empty
        }

        override fun onTransitionCancel(transition: Transition) {
            // Empty
        }

        override fun onTransitionPause(transition: Transition) {
            // Empty
        }

        override fun onTransitionResume(transition: Transition) {
            // Empty
        }

    }

    // The returned instance is the one registered here. Pass it to removeListener to stop further
    // callbacks.
    return OnStartListener().also { addListener(it) }
}
