/*
 * Reports whether the active network currently has internet capability. No active network, or no
 * capabilities for it, gives false.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun ConnectivityManager.hasActiveCapability(): Boolean {
    val activeNetwork = this.activeNetwork ?: return false
    val network = getNetworkCapabilities(activeNetwork) ?: return false

    // Any one listed capability is enough, so adding entries widens the check.
    val capabilities = listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    return capabilities.any { network.hasCapability(it) }
}
