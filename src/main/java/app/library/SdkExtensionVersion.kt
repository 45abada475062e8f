package app.library

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Access [android.os.ext.SdkExtensions] in a safe way.
 */
internal object SdkExtensionVersion {

    /**
     * Returns the version of SDK extension 1000000. If running on
     * a version of OS below API 30 - returns 0.
     *
     * Note that [Api30Holder] will only be referenced and loaded by runtime on API30+.
     */
    val extensionVersion: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Kept in a nested object so SdkExtensions is only touched on API 30 and up.
            Api30Holder.readExtensionVersion()
        } else {
            // Below API 30 there is no extension version, so zero is reported.
            0
        }

    @RequiresApi(Build.VERSION_CODES.R)
    private object Api30Holder {
        @DoNotInline
        fun readExtensionVersion(): Int {
            return SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
