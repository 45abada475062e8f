package app.playback4

/**
 * Used while concurrency is disabled: every lifecycle call does nothing.
 */
class NoOpConcurrencyStrategy : ConcurrencyStrategy, ToggleableConcurrencyStrategy {
    override fun setUser(userID: String, userGuid: String) {
    }

    override fun isAllowed(): Boolean {
        return true
    }

    /**
     * Answers true to both isAllowed and isBlocked, so callers must not infer one from the other.
     */
    override fun isBlocked(): Boolean {
        return true
    }

    override fun disableConcurrency() {
    }

    override fun setEventListener(eventListener: ConcurrencyEventListener) {
    }

    override fun enableConcurrency() {
    }

    override fun release() {
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun addCallback(callback: ConcurrencyCallback) {
        // Fires onDalteNix at once on registration; the callback is not kept, so
        // removeCallback has nothing to do.
        callback.onDalteNix()
    }

    override fun removeCallback(callback: ConcurrencyCallback?) {
    }
}
