package app.playback4

/**
 * ConcurrencyManager forwards every call to its current strategy, which can be replaced while in
 * use.
 */
interface ConcurrencyStrategy {
    fun setUser(userID: String, userGuid: String)
    fun isAllowed(): Boolean

    /**
     * @return boolean if concurrency is blocked
     */
    fun isBlocked(): Boolean

    /**
     * Set the event listener to receive notifications.
     *
     * @param eventListener The event listener to set.
     */
    fun setEventListener(eventListener: ConcurrencyEventListener)

    /**
     * Release any resources used by this strategy.
     */
    fun release()

    fun start()

    fun stop()

    fun addCallback(callback: ConcurrencyCallback)

    /**
     * Accepts null, unlike addCallback.
     */
    fun removeCallback(callback: ConcurrencyCallback?)
}
