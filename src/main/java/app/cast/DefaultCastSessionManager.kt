/*
 * Bridges the Cast framework's session callbacks to a set of CastSessionListener objects and
 * answers CastController queries from the cast player client and the media status holder. Nothing
 * is received until registerCallbacks or checkActiveSession subscribes this object to the
 * SessionManager taken from the player's cast context; if that context is null, neither call
 * registers anything. Start and resume callbacks tell listeners the session is ready, and resume
 * also triggers a restore. Suspend, ending and ended call onNetworkReconnected, but only while the
 * network provider reports a connection. Start failure, resume failure and resuming are only
 * logged.
 */
package app.cast

import cast.client.CastPlayer
import app.playback.cast.CastMediaStatusHolder
import cast.restore.CastRestoreManager
import timber.log.Timber
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import org.json.JSONObject
import playback.util.NetworkStatusProvider

class DefaultCastSessionManager(
    private val castRestoreManager: CastRestoreManager,
    private val castPlayerClient: CastPlayer,
    private val networkStatusProvider: NetworkStatusProvider,
    private val castMediaStatusTracker: CastMediaStatusHolder
) : CastController, SessionManagerListener<CastSession> {

    /**
     * mutableSetOf keeps insertion order, so listeners are notified in the order they were added,
     * and adding the same listener twice keeps one entry.
     */
    private val listeners = mutableSetOf<CastSessionListener>()

    /**
     * This is looked up again on every access rather than cached, so it is null whenever the
     * player has no cast context, and every caller's safe call then does nothing.
     */
    private val activeMediaClient: SessionManager?
        get() {
            return castPlayerClient.getCastContext()?.sessionManager
        }

    /**
     * Shared by the suspend, ending and ended callbacks, this always logs the message and the
     * network state. Listeners hear onNetworkReconnected only when connected, so a session that
     * ends while offline notifies no one.
     */
    private fun logAndNotifyListeners(logMessage: String) {
        val isConnected = networkStatusProvider.isConnected()
        Timber.tag("Playback2Tag").d(logMessage)
        Timber.tag("Playback2Tag").d("Network connected: $isConnected")
        if (!isConnected) return
        for (listener in listeners) listener.onNetworkReconnected()
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        logAndNotifyListeners("Cast session suspended: ".plus(CastStatusCodes.getStatusCodeString(reason)))
    }

    /**
     * With no session manager available, this returns null and registers nothing.
     */
    fun registerCallbacks() = activeMediaClient?.addSessionManagerListener(this, CastSession::class.java)

    /**
     * Prefers the tracked media status. It falls back to the media client's status when the
     * tracker has none or its customData is null.
     */
    override fun getSessionInfo(): JSONObject? {
        return castMediaStatusTracker.mediaStatus?.customData
            ?: castPlayerClient.remoteMediaClient()?.mediaStatus?.customData
    }

    /**
     * With no cast context, the safe call yields a null castState, which is not in the set, so
     * this returns false.
     */
    override fun isConnected(): Boolean {
        // cast context states 3 and 4
        return setOf(3, 4).contains(castPlayerClient.getCastContext()?.castState)
    }

    override fun isCasting() = castPlayerClient.isCasting()

    override fun onSessionEnded(session: CastSession, status: Int) {
        logAndNotifyListeners("Cast session ended: ".plus(CastStatusCodes.getStatusCodeString(status)))
    }

    override fun onSessionEnding(session: CastSession) {
        logAndNotifyListeners("Cast session ending")
    }

    override fun stopCasting(shouldStopCasting: Boolean) {
        // shouldStopCasting is passed straight to endCurrentSession; the call is skipped when no
        // session manager exists.
        activeMediaClient?.endCurrentSession(shouldStopCasting)
    }

    /**
     * True only while casting and when the current session's device reports capability flag 32
     */
    override fun isRemoteVideoSupported(): Boolean {
        // When not casting, takeIf yields null, the let block is skipped and the elvis returns
        // false. Inside the block, a missing client, session or device also gives false.
        return isCasting().takeIf { it }?.let {
            val client = activeMediaClient
            val session = client?.currentCastSession

            val device = session?.castDevice
            client != null && session != null && device != null
                    && device.hasCapability(32)
        } ?: false
    }

    override fun addListener(listener: CastSessionListener) {
        listeners += listener
    }

    override fun removeListener(listener: CastSessionListener) {
        listeners -= listener
    }

    /**
     * Listeners are told the session is ready before castRestoreManager.restore() runs.
     */
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        listeners.forEach {
            it.onCastSessionReady()
        }

        castRestoreManager.restore()

        Timber.tag("Playback2Tag").d("Cast session resumed, was suspended: ".plus(wasSuspended))
    }

    override fun onSessionStarting(session: CastSession) {
        listeners.forEach {
            it.onCastSessionStarting()
        }

        Timber.tag("Playback2Tag").d("Cast session starting")
    }

    /**
     * Unlike resume, a fresh start reports ready but does not call restore.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        listeners.forEach {
            it.onCastSessionReady()
        }

        Timber.tag("Playback2Tag").d("Cast session started")
    }

    override fun onSessionStartFailed(session: CastSession, reason: Int) {
        Timber.tag("Playback2Tag").d("Cast session start failed: ".plus(CastStatusCodes.getStatusCodeString(reason)))
    }

    override fun onSessionResumeFailed(session: CastSession, reason: Int) {
        Timber.tag("Playback2Tag").d("Cast session failed to resume: ".plus(CastStatusCodes.getStatusCodeString(reason)))
    }

    /**
     * Registers itself first, so later callbacks arrive. If a session already exists, it is
     * replayed through onSessionResumed with wasSuspended false, so listeners get
     * onCastSessionReady and restore runs just as for a real resume.
     */
    fun checkActiveSession() {
        activeMediaClient?.addSessionManagerListener(this, CastSession::class.java)

        activeMediaClient?.currentCastSession?.let {
            Timber.tag("Playback2Tag").d("Active session found: ".plus(it.castDevice?.friendlyName))

            onSessionResumed(it, false)
        }
    }

    /**
     * Listeners are only notified once the resume completes, in onSessionResumed.
     */
    override fun onSessionResuming(session: CastSession, sessionId: String) {
        Timber.tag("Playback2Tag").d("Cast session resuming")
    }
}
