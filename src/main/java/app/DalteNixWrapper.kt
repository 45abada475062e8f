package app

import app.playback4.ActiveStateListener
import app.playback4.ConcurrencyCallback
import app.playback4.ConcurrencyEventListener
import app.playback4.ConcurrencyObserver
import app.playback4.ToggleableConcurrencyStrategy
import concurrency.RetryAction

/**
 * The playback side's handle on the concurrent-stream control: register starts the bound strategy
 * listening, unregister stops it; callbacks are passed on to the strategy. It is also the
 * strategy's event listener (ServicesModule serves it as the ConcurrencyObserver) and passes the
 * active state on to its listeners.
 */
class DalteNixWrapper(
    private val dalteNixStrategy: ToggleableConcurrencyStrategy
) : ConcurrencyObserver, ConcurrencyEventListener {

    private val callbacks = mutableSetOf<ConcurrencyCallback>()
    private val listeners = mutableSetOf<ActiveStateListener>()

    init {
        dalteNixStrategy.setEventListener(this)
    }

    fun register() {
        dalteNixStrategy.start()
    }

    fun unregister() {
        dalteNixStrategy.stop()
    }

    override fun addCallback(callback: ConcurrencyCallback) {
        callbacks.add(callback)
        dalteNixStrategy.addCallback(callback)
    }

    fun removeCallback(callback: ConcurrencyCallback?) {
        callbacks.remove(callback)
        dalteNixStrategy.removeCallback(callback)
    }

    override fun clearCallbacks() {
        callbacks.toList().forEach(::removeCallback)
    }

    override fun addListener(listener: ActiveStateListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ActiveStateListener) {
        listeners.remove(listener)
    }

    override fun onPlaybackBlocked() = Unit

    override fun onActiveChanged(isActive: Boolean) {
        listeners.toList().forEach { it.onActiveChanged(isActive) }
    }

    /** A playback gate: its onSessionEnded lets the held playback start. */
    fun register(gate: ConcurrencyCallback) = addCallback(gate)

    fun unregister(gate: ConcurrencyCallback?) = removeCallback(gate)

    /** The screens' retry actions (MainActivity's signs out and opens the login). */
    private val retryCallbacks = mutableSetOf<RetryAction>()

    fun registerRetryCallback(callback: RetryAction) = retryCallbacks.add(callback)

    fun unregisterRetryCallback(callback: RetryAction) = retryCallbacks.remove(callback)
}
