package net.bravatec.playback2.session

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaSession
import androidx.media2.session.t_2

import ce0.b_2

import com.google.android.exoplayer2.f1_2
import com.google.android.exoplayer2.ui.e_2

import cast.framework.c_2

import o5.g1_2

import certverify.h_2

import app.androidauto.AndroidAutoSessionTracker
import app.playback.core.PlayerControl
import app.playback.core2.CompositePlaybackListener
import app.playback.notification.MediaButtonHandler
import app.playback.session.MediaSessionPlayerListener
import app.playback.session.PatchingSessionCallback
import playback.PlaybackTransferManager
import playback.cast.AudioFocusPlayer
import playback.live.DefaultLiveMetadataManager
import playback.util.DebugUtils
import player.queue.QueueAwarePlayer
import session.MediaSessionAccessManager

/**
 * Media library service hosting the playback session and its local and remote players.
 */
@fq.b_2
class PlaybackService : HiltMediaLibraryService(),
    PlaybackTransferManager.TransferListener {

    @mt.a_2
    lateinit var playerWrapper: cq.e_2<AudioFocusPlayer>

    @mt.a_2
    @mt.b_2("local")
    lateinit var primaryPlayer: cq.e_2<SessionPlayer>

    @mt.a_2
    @mt.b_2("remote")
    lateinit var secondaryPlayer: cq.e_2<SessionPlayer>

    @mt.a_2
    lateinit var accessValidator: cq.e_2<MediaSessionAccessManager>

    @mt.a_2
    lateinit var playerListeners: cq.e_2<PlaybackTransferManager>

    @mt.a_2
    lateinit var playerView: cq.e_2<e_2>

    @mt.a_2
    lateinit var playbackNotifier: cq.e_2<DefaultLiveMetadataManager>

    @mt.a_2
    lateinit var eventHandler: cq.e_2<MediaSessionPlayerListener>

    @mt.a_2
    lateinit var librarySession: cq.e_2<MediaLibraryService.a_2>

    @mt.a_2
    lateinit var playerListener: cq.e_2<PlaybackTransferManager.TransferListener>

    @mt.a_2
    lateinit var player: cq.e_2<PlayerControl>

    @mt.a_2
    lateinit var commandHandler: cq.e_2<MediaButtonHandler>

    @mt.a_2
    lateinit var notificationController: cq.e_2<CompositePlaybackListener>

    @mt.a_2
    lateinit var connectionMonitor: cq.e_2<AndroidAutoSessionTracker>

    @mt.a_2
    lateinit var sessionController: cq.e_2<PatchingSessionCallback>

    @mt.a_2
    lateinit var mediaSessionConnector: cq.e_2<g1_2>

    /**
     * Binder provided to clients.
     */
    private val localBinder: LocalBinder by lazy { LocalBinder() }

    override fun f(session: MediaSession): t_2.a_2? {
        return null
    }

    /**
     * Returns the library session to controllers that pass the access check, null otherwise.
     */
    override fun e(controllerInfo: MediaSession.d_2): MediaLibraryService.a_2? {
        // Controllers that fail the check get null, so they are not connected to the library
        // session.
        val accept = accessValidator.get().isAllowedController(controllerInfo)
        return when (accept) {
            true -> librarySession.get()
            false -> null
        }
    }

    /**
     * Releases used resources.
     */
    private fun releaseResources() {
        // The local player is always closed, whatever the cast check below returns.
        primaryPlayer.get().close()

        // The remote player is closed only when Play services are available and the cast context can be obtained
        val code = h_2.x().j(this)
        // Code 0 means Play services are available. Getting the cast context can still throw, so a
        // failure is logged and treated as no cast support.
        val canCast = if (code == 0) {
            try {
                c_2.k(this)
                true
            } catch (e: Exception) {
                b_2.a.H("Playback2Tag").f(e, "CastContext is unavailable")
                false
            }
        } else false

        if (canCast) secondaryPlayer.get().close()

        // The library session is closed last, after both players.
        librarySession.get().close()
    }

    /**
     * Notifies that the session ended and stops the service.
     */
    private fun stopPlayback() {
        // The session end is reported before stopSelf, so listeners see it while the service still
        // exists.
        notificationController.get().onSessionEnded()
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Only ACTION_BIND_PLAYER gets the in-process LocalBinder. Every other intent gets the
        // media library binder from the superclass.
        val boundByWearable = when (intent.action) {
            ACTION_BIND_PLAYER -> true
            else -> false
        }
        val binder = when {
            boundByWearable -> localBinder
            else -> super.onBind(intent)
        }
        DebugUtils.logIntent(this, "Binding", intent)
        return binder
    }

    @c.a_2("RestrictedApi")
    override fun onCreate() {
        super.onCreate()
        b_2.a.H("Playback2Tag").k("PlaybackService created")

        playerView.get().y(librarySession.get().e())
        mediaSessionConnector.get().D(librarySession.get().Q3())

        // This service is registered as well, so onCastingChanged runs on every transfer between
        // players.
        playerListeners.get().addTransferListener(playerListener.get())
        playerListeners.get().addTransferListener(this)

        player.get().addListener(eventHandler.get())

        sessionController.get().register()

        connectionMonitor.get().startTracking()
    }

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Teardown reverses onCreate: the connector is detached and listeners are removed before
        // any player is released.
        mediaSessionConnector.get().D(null)

        connectionMonitor.get().stopTracking()

        playerListeners.get().removeTransferListener(playerListener.get())
        playerListeners.get().removeTransferListener(this)

        sessionController.get().unregister()

        playerView.get().z(null)

        player.get().removeListener(eventHandler.get())

        playerWrapper.get().release()

        // Players and the session are closed only after every listener and the connector are
        // detached.
        releaseResources()

        b_2.a.H("Playback2Tag").k("PlaybackService destroyed")
    }

    /**
     * Called by the system every time a client starts the service by calling startService.
     */
    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        DebugUtils.logIntent(this, "Received", intent)
        // The superclass result is returned unchanged, and the media button is handled after it.
        val result = super.onStartCommand(intent, flags, startId)

        commandHandler.get().handleMediaButton(intent, this)

        return result
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Removing the task stops the service only when nothing is playing. During playback, q()
        // is called instead.
        when (player.get().isPlaying) {
            true -> playerView.get().q()
            false -> stopPlayback()
        }
    }

    @c.a_2("RestrictedApi")
    override fun onCastingChanged(isCasting: Boolean, player: f1_2) {
        // Q3() is read again on each transfer, so the connector is rebound to the session's
        // current value, as in onCreate.
        mediaSessionConnector.get().D(librarySession.get().Q3())
    }

    inner class LocalBinder : Binder() {
        // Exposes the player to bound clients
        val controller: QueueAwarePlayer
            get() {
                // This requires the injected wrapper to also implement QueueAwarePlayer; otherwise
                // the cast throws ClassCastException.
                return playerWrapper.get() as QueueAwarePlayer
            }
    }

    companion object {
        /**
         * Bind intents must carry this action to receive LocalBinder.
         */
        const val ACTION_BIND_PLAYER = "net.bravatec.playback2.ACTION_BIND_PLAYER"
    }
}
