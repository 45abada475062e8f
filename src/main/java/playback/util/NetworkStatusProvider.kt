package playback.util

/**
 * Whether the device has a working network connection.
 */
interface NetworkStatusProvider {
    fun isConnected(): Boolean

    fun isNetworkAvailable(): Boolean = isConnected()

    fun isOnline(): Boolean = isConnected()
}
