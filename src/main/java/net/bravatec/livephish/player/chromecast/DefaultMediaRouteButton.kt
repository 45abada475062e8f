/*
 * A media route button whose enabled state can only be changed through setCastAvailable. Its
 * MediaRouter callback is registered only while the view is attached and the route selector is
 * non-empty. The callback must be set with setMediaRouterCallback before the view attaches or
 * before setRouteSelector runs, since only those two paths add it to the router. Clicks first
 * check Google Play services. When they are unavailable and an activity can be found, the services
 * error dialog is shown instead of the route chooser.
 */
package net.bravatec.livephish.player.chromecast

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import timber.log.Timber
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.GoogleApiAvailability
import net.bravatec.livephish.R

public class DefaultMediaRouteButton @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.mediaRouteButtonStyle
) : MediaRouteButton(context, attrs, defStyleAttr) {
    private val mediaRouter: MediaRouter = MediaRouter.getInstance(context)

    private var mediaRouterCallback: MediaRouter.Callback? = null

    private var attached = false

    /**
     * Walks the ContextWrapper chain until an Activity appears; if none is found, it falls back to
     * the context of the window's content view, or null.
     */
    private val currentActivity: Activity?
        get() {
            var ctx: Context? = getContext()
            while (ctx is ContextWrapper) {
                if (ctx is Activity)
                    return ctx
                ctx = ctx.baseContext
            }
            val contentView: View? = rootView.findViewById(android.R.id.content)
            return contentView?.takeIf { it.context is Activity }?.let { it.context as Activity }
        }

    public override fun onAttachedToWindow() {
        try {
            this.attached = true
            super.onAttachedToWindow()
            // An empty selector never gets the callback, the same rule onDetachedFromWindow and
            // setRouteSelector follow.
            if (!this.routeSelector.isEmpty) {
                val callback = this.mediaRouterCallback
                if (callback != null) {
                    this.mediaRouter.addCallback(this.routeSelector, callback)
                }
            }
        } catch (e: Exception) {
            // Failures while attaching are ignored.
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.attached = false
        val callback = this.mediaRouterCallback
        // Removal uses the same non-empty check as registration, so with an empty selector there
        // is nothing to remove.
        if (callback != null && !this.routeSelector.isEmpty) {
            this.mediaRouter.removeCallback(callback)
        }
    }

    public override fun performClick(): Boolean {
        val errorCode =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getContext())
        // 0 is the success code from isGooglePlayServicesAvailable, so the normal click runs.
        if (errorCode == 0) return super.performClick()
        // Without a reachable activity no dialog can be shown, so the normal click runs anyway.
        val activity: Activity = this.currentActivity ?: return super.performClick()
        // Play services are not usable: show their error dialog instead of the route chooser.
        val dialog: Dialog? =
            GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 0)
        if (dialog != null) dialog.show()

        return false
    }

    public fun setCastAvailable(isAvailable: Boolean) {
        // Calls the superclass directly because this class's own setEnabled override ignores every
        // call.
        super.setEnabled(isAvailable)
    }

    // The enabled state is only changed through setCastAvailable.
    public override fun setEnabled(enabled: Boolean) {}

    public fun setFactory(dialogFactory: MediaRouteDialogFactory) {
        try {
            // Any exception here is logged, and the dialog factory is then left unset.
            CastButtonFactory.setUpMediaRouteButton(getContext(), this)
            setDialogFactory(dialogFactory)
        } catch (e: Exception) {
            Timber.e(e, "CastButtonFactory.setUpMediaRouteButton threw ")
        }
    }

    public fun setMediaRouterCallback(callback: MediaRouter.Callback) {
        this.mediaRouterCallback = callback
    }

    public override fun setRouteSelector(selector: MediaRouteSelector) {
        super.setRouteSelector(selector)
        val callback = this.mediaRouterCallback
        if (callback != null && this.attached) {
            this.mediaRouter.removeCallback(callback)
            // Moves the callback to the new selector while attached; with an empty selector it
            // stays removed until the view reattaches or a non-empty selector is set.
            if (!selector.isEmpty) this.mediaRouter.addCallback(selector, callback)
        }
    }
}
