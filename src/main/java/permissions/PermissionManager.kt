/*
 * A singleton that remembers the last created or resumed FragmentActivity through an app-wide
 * lifecycle listener, holding it weakly so a finished activity is not kept alive. isGranted checks
 * against the application context. Each request call builds a new PermissionRequester and
 * PermissionResultHandler on the remembered activity, and silently drops the request when no
 * activity is known.
 */
package permissions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsFacade
import app.common.PermissionResultHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Checks runtime permissions and asks for them from the activity on screen; outcomes go through
 * [PermissionResultHandler] (rationale, settings dialog, analytics) and then to the request's callback.
 */
@Singleton
class PermissionManager @Inject constructor(
    @ApplicationContext context: Context,
    private val analyticsService: AnalyticsFacade
) {
    private val context = context.applicationContext
    private var host: WeakReference<FragmentActivity>? = null

    /**
     * The cast requires the application context to be the Application, which is where lifecycle
     * callbacks are registered.
     */
    init {
        (this.context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = track(activity)
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                // The reference is cleared only when the tracked activity is the one being
                // destroyed, so an older activity dying leaves a newer host in place.
                if (host?.get() === activity) host = null
            }
        })
    }

    private fun track(activity: Activity) {
        if (activity is FragmentActivity) host = WeakReference(activity)
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(request: PermissionRequest) {
        // With no host (none yet, or it was destroyed or collected), the request's callback is
        // never invoked.
        val activity = host?.get() ?: return
        PermissionRequester(
            activity,
            PermissionResultHandler(activity.supportFragmentManager, activity, analyticsService)
        ).request(request)
    }
}
