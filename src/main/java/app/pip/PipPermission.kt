/*
 * Checks whether this app's picture-in-picture app op is allowed, choosing the check call by
 * Android version.
 */
package app.pip

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

private fun AppOpsManager.checkAppOp(op: String, uid: Int, packageName: String): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Both branches return the op mode instead of throwing. From API 29 the call is named
        // unsafeCheckOpNoThrow.
        unsafeCheckOpNoThrow(op, uid, packageName)
    } else {
        @Suppress("DEPRECATION")
        checkOpNoThrow(op, uid, packageName)
    }
}

private const val OPSTR_PICTURE_IN_PICTURE = "android:picture_in_picture"

/** Returns whether the PIP permission is granted. */
fun Context.isPipPermissionGranted(): Boolean {
    val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    // Only MODE_ALLOWED counts. Ignored, errored or default modes all give false.
    return appOps.checkAppOp(
        OPSTR_PICTURE_IN_PICTURE,
        Process.myUid(),
        packageName,
    ) == AppOpsManager.MODE_ALLOWED
}
