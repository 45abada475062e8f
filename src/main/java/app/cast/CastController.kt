/*
 * Declares the contract for querying, stopping and listening to a Cast session, with listeners
 * added and removed by callers.
 */
package app.cast

import org.json.JSONObject

interface CastController {
    fun getSessionInfo(): JSONObject?
    fun isConnected(): Boolean
    fun isCasting(): Boolean

    fun stopCasting(shouldStopCasting: Boolean)
    fun isRemoteVideoSupported(): Boolean
    fun addListener(listener: CastSessionListener)
    fun removeListener(listener: CastSessionListener)
}
