package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.util2.hasActiveCapability
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Monitors network connectivity and notifies registered listeners of changes.
 *
 * @see ConnectivityManager
 */
class ConnectivityMonitor(val context: Context) {

    /**
     * Listener calls are posted here, so they always run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Listeners are held through weak references
    private val callbacks: CopyOnWriteArrayList<WeakReference<ConnectivityListener>> =
        CopyOnWriteArrayList<WeakReference<ConnectivityListener>>()

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager

    private var connectionData: ConnectionData = ConnectionData()
        private set(value) {
            // The value is logged only when it changes. Data class equality compares the held
            // NetworkCapabilities.
            if (value != connectionData)
                Timber.i("Network connection data: $value")
            field = value
        }

    // Network callback setup. Updates connection data.
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Nothing is stored here, because the capabilities of a new network arrive through
            // onCapabilitiesChanged.
            override fun onAvailable(network: Network) {
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
            ) {
                // called by the system when a network changes capabilities
                super.onCapabilitiesChanged(network, networkCapabilities)
                val connectionData = ConnectionData(networkCapabilities)
                updateConnection(connectionData)
            }

            override fun onLost(network: Network) {
                // Empty data is never validated, so losing the default network makes listeners get
                // onDisconnected.
                updateConnection(ConnectionData())
            }
        }

    /**
     * Listeners are notified on the [mainHandler] thread, and only if there is a significant
     * change in connection.
     */
    private fun updateConnection(connectionData: ConnectionData) {
        // If validation and capabilities match, neither the stored state nor the listeners change,
        // so repeated capability callbacks do not notify again.
        if (this.connectionData.isSameConnection(connectionData)) {
            return
        }

        this.connectionData = connectionData

        // Network callbacks run off the main thread. Each post carries its own data, not the
        // field, so it reports the state that triggered it.
        mainHandler.post {
            notifyListeners(connectionData, this)
        }
    }

    /** Sets up network callback to monitor connectivity.
     *
     * If successful, we can listen to connectivity change events to respond.
     */
    init {
        // If registration throws SecurityException, no updates arrive and connectionData stays at
        // its empty default.
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (ex: SecurityException) {
            Timber.e(ex, "Android 11 issue")
        }
    }

    /** Unregister the provided network callback. */
    fun stop() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Listeners are dropped too, so a stopped monitor notifies no one.
        callbacks.clear()
    }

    /** Description of connected network -- e.g. "[VPN, WiFi]" */
    fun describeNetwork(): String {
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        capabilities?.let {
            val description = mutableListOf<String>()
            with(capabilities) {
                if (hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                    description.add("VPN")
                if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    description.add("WiFi")
                if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    description.add("Cellular")
                if (hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    description.add("Ethernet")
                if (hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                    description.add("Bluetooth")
            }
            // List.toString gives the bracketed form. A network with none of these transports
            // gives "[]".
            return description.toString()
        }
        // This is reached when there is no active network or its capabilities are unavailable.
        return "No network connection"
    } // describeNetwork

    /** Returns true if the connectivity manager has an active capability. */
    fun isConnected(): Boolean = connectivityManager.hasActiveCapability()

    /** Add a listener for connection events. */
    fun addListener(listener: ConnectivityListener) {
        // Entries are matched by the referenced listener, so adding the same listener twice keeps
        // one entry.
        val found = callbacks.find { it.get() == listener }
        if (found == null)
            callbacks.add(WeakReference(listener))
    }

    /** Remove a listener from monitoring events. */
    fun removeListener(listener: ConnectivityListener) {
        // Matches are collected first and removed in one call, because CopyOnWriteArrayList
        // iterators do not support remove.
        val found = callbacks.filter { it.get() == listener }
        callbacks.removeAll(found)
    }

    companion object {

        private fun notifyListeners(
            connectionData: ConnectionData,
            monitor: ConnectivityMonitor,
        ) {
            // Validated data means onConnected and anything else means onDisconnected. Cleared
            // references are skipped.
            if (connectionData.isValidated) {
                monitor.callbacks.forEach {
                    it.get()?.onConnected()
                }
            } else {
                monitor.callbacks.forEach {
                    it.get()?.onDisconnected()
                }
            }
        }
    }
}
