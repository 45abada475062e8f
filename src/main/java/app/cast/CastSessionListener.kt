package app.cast

/**
 * Components interested in Cast session state change events implement [CastSessionListener].
 */
interface CastSessionListener {
    /**
     * Called when a Cast session is ready to be used
     */
    fun onCastSessionReady()

    /**
     * Called when a cast session starts but is not ready yet
     */
    fun onCastSessionStarting() {}

    /**
     * Called when a cast session is suspended, ending or ended while the network is still connected
     */
    fun onNetworkReconnected()

    object Defaults {

        // applyDefaults has an empty body, so calling it never changes the listener.
        @JvmStatic
        fun applyDefaults(listener: CastSessionListener) {
            // Do nothing
        }
    }
}
