/*
 * Runs one permission request through the activity result registry. Each call registers a launcher
 * under a fresh key and launches the system dialog. When the result arrives, the launcher
 * unregisters itself, each permission is classified and reported to the Callback, and permanent
 * denials also get a way to open settings. Finally, the whole map goes to the request's own
 * callback.
 */
package permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger

/** Asks the system for a [PermissionRequest] from [activity] and reports each outcome to [callback]. */
class PermissionRequester(
    private val activity: ComponentActivity,
    private val callback: Callback
) {

    interface Callback {
        fun onPermissionResult(permission: String, result: PermissionState, shouldNotify: Boolean)
        fun onPermanentlyDenied(permission: String, navigateToSettingsAction: () -> Unit)
    }

    fun request(request: PermissionRequest) {
        // lateinit lets the result lambda refer to the launcher it belongs to, so the launcher can
        // unregister itself after its single result.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The shared counter makes each registration key unique; for example, the first two calls
        // use permissions#0 and permissions#1, so overlapping requests do not collide.
        launcher = activity.activityResultRegistry.register(
            "permissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher.unregister()
            val result = grants.mapValues { (permission, granted) -> stateOf(permission, granted) }
            result.forEach { (permission, state) ->
                callback.onPermissionResult(permission, state, request.rationalInfo)
                if (state == PermissionState.PermanentlyDenied) {
                    callback.onPermanentlyDenied(permission, ::openAppSettings)
                }
            }
            request.callback(result)
        }
        launcher.launch(request.permissions.toTypedArray())
    }

    // After a denial the system stops offering a rationale only once the user chose "don't ask again".
    private fun stateOf(permission: String, granted: Boolean): PermissionState = when {
        granted -> PermissionState.Granted
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionState.Denied
        else -> PermissionState.PermanentlyDenied
    }

    /**
     * Opens this app's details page in system settings, the only place a permanently denied
     * permission can still be granted.
     */
    private fun openAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
