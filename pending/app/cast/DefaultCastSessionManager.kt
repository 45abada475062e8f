package app.cast

import app.cast.player.CastPlayer
import app.playback.cast.CastMediaStatusHolder
import cast.restore.CastRestoreManager
import ce0.b_2
import app.settings.i_2
import cast.framework.f_2
import cast.framework.o_2
import cast.framework.p_2
import org.json.JSONObject
import playback.util.NetworkStatusProvider

class DefaultCastSessionManager(
    private val castRestoreManager: CastRestoreManager,
    private val castPlayerClient: CastPlayer,
    private val networkStatusProvider: NetworkStatusProvider,
    private val castMediaStatusTracker: CastMediaStatusHolder
) : CastController, p_2<f_2> {

    /**
     * A set, so adding the same listener twice registers it once and removing an absent one does
     * nothing.
     */
    private val listeners = mutableSetOf<CastSessionListener>()

    private val activeMediaClient: o_2?
        get() {
            return castPlayerClient.getCastContext()?.i()
        }

    /**
     * Suspended, ending and ended sessions all come through here. Listeners hear
     * onNetworkReconnected only while the network reports connected; otherwise the event is just
     * logged.
     */
    private fun logAndNotifyListeners(logMessage: String) {
        val isConnected = networkStatusProvider.isConnected()
        b_2.a.H("Playback2Tag").a(logMessage)
        b_2.a.H("Playback2Tag").a("Network connected: $isConnected")
        if (!isConnected) return
        for (listener in listeners) listener.onNetworkReconnected()
    }

    override fun m(session: f_2, reason: Int) {
        logAndNotifyListeners("Cast session suspended: ".plus(i_2.a(reason)))
    }

    fun registerCallbacks() = activeMediaClient?.g(this, f_2::class.java)

    /**
     * Prefers the tracked media status. It falls back to the media client's status when the
     * tracker has none or its a() gives null.
     */
    override fun getSessionInfo(): JSONObject? {
        return castMediaStatusTracker.getMediaStatus()?.a()
            ?: castPlayerClient.getMediaClient()?.m()?.a()
    }

    /**
     * A null cast context yields false, because the set never contains null.
     */
    override fun isConnected(): Boolean {
        // cast context states 3 and 4
        return setOf(3, 4).contains(castPlayerClient.getCastContext()?.e())
    }

    override fun isCasting() = castPlayerClient.isCasting()

    override fun p(session: f_2, status: Int) {
        logAndNotifyListeners("Cast session ended: ".plus(i_2.a(status)))
    }

    override fun f(session: f_2) {
        logAndNotifyListeners("Cast session ending")
    }

    override fun stopCasting(shouldStopCasting: Boolean) {
        activeMediaClient?.c(shouldStopCasting)
    }

    /**
     * True only while casting and when the current session's device reports capability flag 32
     */
    override fun isRemoteVideoSupported(): Boolean {
        // Returns false when not casting, or when the client, session or device is missing.
        return isCasting().takeIf { it }?.let {
            val client = activeMediaClient
            val session = client?.d()

            val device = session?.C()
            client != null && session != null && device != null
                    && device.L3(32)
        } ?: false
    }

    override fun addListener(listener: CastSessionListener) {
        listeners += listener
    }

    override fun removeListener(listener: CastSessionListener) {
        listeners -= listener
    }

    /**
     * Listeners hear onCastSessionReady before the restore runs.
     */
    override fun g(session: f_2, wasSuspended: Boolean) {
        listeners.forEach {
            it.onCastSessionReady()
        }

        castRestoreManager.restore()

        b_2.a.H("Playback2Tag").a("Cast session resumed, was suspended: ".plus(wasSuspended))
    }

    override fun n(session: f_2) {
        listeners.forEach {
            it.onCastSessionStarting()
        }

        b_2.a.H("Playback2Tag").a("Cast session starting")
    }

    /**
     * A fresh start signals ready like a resume, but only a resume triggers
     * castRestoreManager.restore().
     */
    override fun e(session: f_2, sessionId: String) {
        listeners.forEach {
            it.onCastSessionReady()
        }

        b_2.a.H("Playback2Tag").a("Cast session started")
    }

    /**
     * Start and resume failures are only logged; listeners are not told.
     */
    override fun i(session: f_2, reason: Int) {
        b_2.a.H("Playback2Tag").a("Cast session start failed: ".plus(i_2.a(reason)))
    }

    override fun h(session: f_2, reason: Int) {
        b_2.a.H("Playback2Tag").a("Cast session failed to resume: ".plus(i_2.a(reason)))
    }

    fun checkActiveSession() {
        activeMediaClient?.b(this, f_2::class.java)

        // An existing session is handled as a resume with wasSuspended false, so listeners get
        // onCastSessionReady and the restore runs.
        activeMediaClient?.d()?.let {
            b_2.a.H("Playback2Tag").a("Active session found: ".plus(it.C()?.A3()))

            g(it, false)
        }
    }

    override fun o(session: f_2, sessionId: String) {
        b_2.a.H("Playback2Tag").a("Cast session resuming")
    }
}
