package app

import app.playback4.ConcurrencyCallback
import app.playback4.ToggleableConcurrencyStrategy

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
}
