/*
 * Runs the media2 library service that owns the playback session, its local and remote players and
 * related helpers, all injected lazily through Hilt. onCreate ties the session's compat token to
 * the notification manager and MediaRouter, then registers transfer listeners (the service among
 * them), the player event listener, the session callback and Android Auto tracking. onDestroy
 * removes these and then closes the players and the session. Each cast transfer rebinds
 * MediaRouter to the session's current compat object. Controllers reach the session only after an
 * access check, while binding with ACTION_BIND_PLAYER returns a local binder exposing the player.
 */
package net.bravatec.playback2.session

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaSession
import androidx.media2.session.MediaSessionService

import timber.log.Timber

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import com.google.android.gms.cast.framework.CastContext

import androidx.mediarouter.media.MediaRouter

import com.google.android.gms.common.GoogleApiAvailability
import android.annotation.SuppressLint
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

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
@dagger.hilt.android.AndroidEntryPoint
class PlaybackService : HiltMediaLibraryService(),
    PlaybackTransferManager.TransferListener {

    /**
     * Every collaborator is a dagger.Lazy, so each is built on its first get() and the same
     * instance comes back on later calls; nothing is created until a lifecycle method or callback
     * asks for it.
     */
    @javax.inject.Inject
    lateinit var playerWrapper: dagger.Lazy<AudioFocusPlayer>

    @javax.inject.Inject
    @Named("local")
    lateinit var primaryPlayer: dagger.Lazy<SessionPlayer>

    @javax.inject.Inject
    @Named("remote")
    lateinit var secondaryPlayer: dagger.Lazy<SessionPlayer>

    @javax.inject.Inject
    lateinit var accessValidator: dagger.Lazy<MediaSessionAccessManager>

    @javax.inject.Inject
    lateinit var playerListeners: dagger.Lazy<PlaybackTransferManager>

    @javax.inject.Inject
    lateinit var playerView: dagger.Lazy<PlayerNotificationManager>

    @javax.inject.Inject
    lateinit var playbackNotifier: dagger.Lazy<DefaultLiveMetadataManager>

    @javax.inject.Inject
    lateinit var eventHandler: dagger.Lazy<MediaSessionPlayerListener>

    @javax.inject.Inject
    lateinit var librarySession: dagger.Lazy<MediaLibraryService.MediaLibrarySession>

    @javax.inject.Inject
    lateinit var playerListener: dagger.Lazy<PlaybackTransferManager.TransferListener>

    @javax.inject.Inject
    lateinit var player: dagger.Lazy<PlayerControl>

    @javax.inject.Inject
    lateinit var commandHandler: dagger.Lazy<MediaButtonHandler>

    @javax.inject.Inject
    lateinit var notificationController: dagger.Lazy<CompositePlaybackListener>

    @javax.inject.Inject
    lateinit var connectionMonitor: dagger.Lazy<AndroidAutoSessionTracker>

    @javax.inject.Inject
    lateinit var sessionController: dagger.Lazy<PatchingSessionCallback>

    @javax.inject.Inject
    lateinit var mediaSessionConnector: dagger.Lazy<MediaRouter>

    /**
     * Binder provided to clients.
     */
    private val localBinder: LocalBinder by lazy { LocalBinder() }

    /**
     * Returning null means the framework posts no notification of its own; the
     * PlayerNotificationManager, given the session token in onCreate, handles notifications
     * instead.
     */
    override fun onUpdateNotification(session: MediaSession): MediaSessionService.MediaNotification? {
        return null
    }

    /**
     * Returns the library session to controllers that pass the access check, null otherwise.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibraryService.MediaLibrarySession? {
        // A rejected controller gets null, which makes the framework refuse its connection.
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
        // The local player is closed unconditionally and first, and the library session is closed
        // last, after both players.
        primaryPlayer.get().close()

        // The remote player is closed only when Play services are available and the cast context can be obtained
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // getSharedInstance serves only as a probe: its instance is discarded, and any exception
        // it throws is logged and counted as no cast.
        val canCast = if (code == 0) {
            try {
                CastContext.getSharedInstance(this)
                true
            } catch (e: Exception) {
                Timber.tag("Playback2Tag").e(e, "CastContext is unavailable")
                false
            }
        } else false

        if (canCast) secondaryPlayer.get().close()

        librarySession.get().close()
    }

    /**
     * Notifies that the session ended and stops the service.
     */
    private fun stopPlayback() {
        // Listeners hear that the session ended before stopSelf, while the service is still alive.
        notificationController.get().onSessionEnded()
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Only an intent carrying ACTION_BIND_PLAYER gets the LocalBinder with direct player
        // access; any other action, null included, falls through to the media library binder so
        // controllers connect the usual way.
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

    @SuppressLint("RestrictedApi")
    override fun onCreate() {
        super.onCreate()
        Timber.tag("Playback2Tag").i("PlaybackService created")

        // Both the notification manager and MediaRouter are tied to the library session's compat
        // form, so the first get() here creates the session.
        playerView.get().setMediaSessionToken(librarySession.get().sessionCompatToken)
        mediaSessionConnector.get().setMediaSessionCompat(librarySession.get().sessionCompat)

        playerListeners.get().addTransferListener(playerListener.get())
        // Registering the service makes onCastingChanged run on every local/remote transfer;
        // onDestroy removes both listeners again.
        playerListeners.get().addTransferListener(this)

        player.get().addListener(eventHandler.get())

        sessionController.get().register()

        connectionMonitor.get().startTracking()
    }

    /**
     * Called by the system to notify a Service that it is no longer used and is being removed.
     */
    override fun onDestroy() {
        // Teardown first detaches the router, tracker, listeners and callback, then releases the
        // focus wrapper, and only then closes the players and the session, so the listeners are
        // gone before the players close.
        super.onDestroy()

        mediaSessionConnector.get().setMediaSessionCompat(null)

        connectionMonitor.get().stopTracking()

        playerListeners.get().removeTransferListener(playerListener.get())
        playerListeners.get().removeTransferListener(this)

        sessionController.get().unregister()

        // Clearing the notification manager's player detaches it before the players are released.
        playerView.get().setPlayer(null)

        player.get().removeListener(eventHandler.get())

        playerWrapper.get().release()

        releaseResources()

        Timber.tag("Playback2Tag").i("PlaybackService destroyed")
    }

    /**
     * Called by the system every time a client starts the service by calling startService.
     */
    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        DebugUtils.logIntent(this, "Received", intent)
        // The superclass result is kept and returned; the intent, which may be null, is then
        // handed to the media button handler along with this service.
        val result = super.onStartCommand(intent, flags, startId)

        commandHandler.get().handleMediaButton(intent, this)

        return result
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Removing the task stops the service only when nothing is playing. During playback, invalidate()
        // is called instead.
        when (player.get().isPlaying) {
            true -> playerView.get().invalidate()
            false -> stopPlayback()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCastingChanged(isCasting: Boolean, player: Player) {
        // sessionCompat is read again on each transfer, so the connector is rebound to the session's
        // current value, as in onCreate.
        mediaSessionConnector.get().setMediaSessionCompat(librarySession.get().sessionCompat)
    }

    /**
     * Returned from onBind only for ACTION_BIND_PLAYER. controller reads the lazy AudioFocusPlayer
     * on each access and casts it to QueueAwarePlayer, so a wrapper of another type throws
     * ClassCastException.
     */
    inner class LocalBinder : Binder() {
        // Exposes the player to bound clients
        val controller: QueueAwarePlayer
            get() {
                return playerWrapper.get() as QueueAwarePlayer
            }
    }

    companion object {
        /**
         * Bound clients must set this action on their bind intent to receive LocalBinder.
         */
        const val ACTION_BIND_PLAYER = "net.bravatec.playback2.ACTION_BIND_PLAYER"
    }
}
