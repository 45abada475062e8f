package app

import app.playback4.ConcurrencyCallback
import app.playback4.ToggleableConcurrencyStrategy
import concurrency.RetryAction

/**
 * The playback side's handle on the concurrent-stream control: register starts the bound strategy
 * listening, unregister stops it; callbacks are passed on to the strategy.
 */
class DalteNixWrapper(
    private val dalteNixStrategy: ToggleableConcurrencyStrategy
) {

    fun register() {
        dalteNixStrategy.start()
    }

    fun unregister() {
        dalteNixStrategy.stop()
    }

    fun addCallback(callback: ConcurrencyCallback) {
        dalteNixStrategy.addCallback(callback)
    }

    fun removeCallback(callback: ConcurrencyCallback?) {
        dalteNixStrategy.removeCallback(callback)
    }

    /** A playback gate: its onSessionEnded lets the held playback start. */
    fun register(gate: ConcurrencyCallback) = addCallback(gate)

    fun unregister(gate: ConcurrencyCallback?) = removeCallback(gate)

    /** The screens' retry actions (MainActivity's signs out and opens the login). */
    private val retryCallbacks = mutableSetOf<RetryAction>()

    fun registerRetryCallback(callback: RetryAction) = retryCallbacks.add(callback)

    fun unregisterRetryCallback(callback: RetryAction) = retryCallbacks.remove(callback)
}
