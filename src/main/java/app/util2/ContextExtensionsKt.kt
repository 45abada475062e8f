/*
 * Context helpers for the app's display label, a user-agent string built from package and device
 * details, and a check for whether a service class is running.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import timber.log.Timber
import java.util.Locale

fun Context.getAppName(): String =
    this.applicationInfo.loadLabel(this.packageManager).toString()

fun Context.getUserAgent(
    appName: String,
    scale: String
): String {
    var userAgent = "Android"
    val packageManager = this.packageManager
    // Any failure in this block, such as the package not being found, is logged and leaves the
    // fallback "Android".
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val brand = Build.BRAND
        val model = Build.MODEL
        val version = Build.VERSION.RELEASE
        // For example, appName "Player", versionName 2.1, code 40, release 13, scale "2.0" and
        // English locale give "Player/2.1.40 (Android; 13; brand; model; Scale/2.0; en)".
        val builder =
            appName + "/" + packageInfo.versionName + "." + packageInfo.versionCode +
                    " (Android; " + version + "; " + brand + "; " + model +
                    "; Scale/" + scale + "; " + Locale.getDefault().language + ")"

        userAgent = builder
    } catch (e: Exception) {
        Timber.e(e, "Error of getting device info.")
    }

    return userAgent
}

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE)

    // If the system service is not an ActivityManager, the result is false.
    if (manager is ActivityManager) {
        // Int.MAX_VALUE asks for every running service, and the match compares fully qualified
        // class names.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
    }

    return false
}
