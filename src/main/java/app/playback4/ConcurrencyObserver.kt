/*
 * Contract for registering or clearing ConcurrencyCallback instances and adding or removing
 * ActiveStateListener instances.
 */
package app.playback4

interface ConcurrencyObserver {

    fun addCallback(callback: ConcurrencyCallback)
    fun clearCallbacks()

    fun addListener(listener: ActiveStateListener)

    fun removeListener(listener: ActiveStateListener)
}
