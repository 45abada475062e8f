/*
 * Keeps the activity's picture-in-picture parameters in step with playback, casting and the
 * current action buttons. Player, cast and action callbacks each update one piece of state and
 * then rebuild and push the parameters. On Android 12 and later the system enters the mode by
 * itself when auto-enter is on, while earlier versions rely on enterPictureInPictureIfPlaying.
 * init registers the listeners and the broadcast receiver, and release undoes the same
 * registrations, so the two are meant to be paired.
 */
package app.pip

import android.app.Activity
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import androidx.core.content.ContextCompat
import app.cast.CastController
import app.cast.CastSessionListener
import logging.Logger
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import com.google.android.exoplayer2.PlaybackException
import java.lang.ref.WeakReference

/** PipController for managing Picture-in-Picture Mode. */
class PipController(
    private val activityRef: WeakReference<Activity>,
    private val playbackManager: PlayerControl,
    private val castSessionManager: CastController,
    private val actionsManager: PipActionsManager,
    private val context: Context,
) : PictureInPictureController, PipActionsManager.PipActionsListener, PlayerListener {

    /**
     * API 31 and later can enter picture-in-picture automatically, and this flag selects that path
     * over the manual one.
     */
    private val autoEnterSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    private var playWhenReady = false
    private var playbackError: PlaybackException? = null
    private var sourceRect = Rect()
    /**
     * Seeded from the cast manager at construction, then changed only through castListener.
     */
    private var castingActive = castSessionManager.isCasting()
    private val actions = mutableListOf<RemoteAction>()

    /**
     * Forwards a broadcast only when the manager's filter lists its action. A null intent or
     * action is ignored.
     */
    private val actionsReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.action?.takeIf(actionsManager.getIntentFilter()::hasAction)?.let {
                    actionsManager.dispatchAction(it)
                }
            }
        }

    private val castListener =
        object : CastSessionListener {
            override fun onCastSessionReady() {
                castingActive = true
                updateParams()
            }

            override fun onNetworkReconnected() {
                // A reconnected network is treated here as the end of casting, which lets
                // auto-enter turn back on.
                castingActive = false
                updateParams()
            }
        }

    init {
        // Pushes the first params at construction. Because playWhenReady is still false,
        // auto-enter starts disabled.
        if (autoEnterSupported) {
            getActivity()?.setPictureInPictureParams(buildParams())
        }
    }

    private fun buildParams(): PictureInPictureParams {
        return PictureInPictureParams.Builder().apply {
            setActions(actions)
            setSourceRectHint(sourceRect)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // All four conditions must hold. For example, playing with no error and no casting
                // gives true, while the same state during casting gives false.
                setAutoEnterEnabled(
                    autoEnterSupported &&
                        playWhenReady &&
                        playbackError == null &&
                        !castingActive
                )
            }
        }.build()
    }

    private fun getActivity(): Activity? {
        // The activity is held weakly, so this returns null once it is gone, and every caller then
        // does nothing.
        return activityRef.get()
    }

    private fun updateParams() {
        val params = buildParams()
        getActivity()?.setPictureInPictureParams(params)
    }

    override fun isInPictureInPictureMode(): Boolean {
        return getActivity()?.isInPictureInPictureMode == true
    }

    override fun enterPictureInPictureMode() {
        getActivity()?.enterPictureInPictureMode(buildParams())
    }

    override fun setSourceRectHint(sourceRect: Rect) {
        this.sourceRect = sourceRect
        updateParams()
    }

    override fun init() {
        playbackManager.addListener(this)
        castSessionManager.addListener(castListener)
        actionsManager.addListener(this)
        try {
            // Not exported, so other apps cannot deliver these actions. A failure is logged
            // instead of thrown, leaving the controller running without action broadcasts.
            ContextCompat.registerReceiver(
                context,
                actionsReceiver,
                actionsManager.getIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        } catch (e: Exception) {
            Logger.Log2.error(e, "Failed to register actions receiver")
        }
    }

    override fun enterPictureInPictureIfPlaying() {
        // Only the pre-API 31 path enters manually here, and only while playback is meant to run.
        if (!autoEnterSupported && playWhenReady) {
            getActivity()?.enterPictureInPictureMode(buildParams())
        }
    }

    override fun moveTaskToBack() {
        if (!isInPictureInPictureMode()) return
        getActivity()?.moveTaskToBack(false)
    }

    override fun release() {
        playbackManager.removeListener(this)
        castSessionManager.removeListener(castListener)
        actionsManager.removeListener(this)
        try {
            // Unregistering a receiver that was never registered throws, for example after a
            // failed init or a second release. That exception is logged and swallowed.
            context.unregisterReceiver(actionsReceiver)
        } catch (e: Exception) {
            Logger.Log2.error(e, "Failed to unregister actions receiver")
        }
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
        // A null error clears the stored one. In this class that is the only way auto-enter can
        // return after an error.
        playbackError = error
        updateParams()
    }

    override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        playWhenReady = shouldPlayWhenReady
        updateParams()
    }

    override fun onActionsChanged(actions: List<RemoteAction>) {
        // Copies the contents instead of keeping the caller's list, so later changes to that list
        // do not reach the params.
        this.actions.clear()
        this.actions.addAll(actions)
        updateParams()
    }
}
