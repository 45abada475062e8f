package app.util

import android.net.NetworkCapabilities

data class ConnectionData(
    val networkCapabilities: NetworkCapabilities? = null
) {
    /**
     * This holds capability ids, not transport types. getCapabilities exists only from Android S.
     * Before S both sides are null and compare equal, so only isValidated is compared.
     */
    private val transports: IntArray?
        get() =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                networkCapabilities?.capabilities
            } else {
                null
            }

    /** Returns true when capabilities indicate an Internet-validated connection. */
    val isValidated: Boolean
        get() = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false

    // Return true when the connection data contains an equivalent connection
    fun isSameConnection(connectionData: ConnectionData): Boolean =
        connectionData.isValidated == isValidated &&
            connectionData.transports.contentEquals(this.transports)
}
