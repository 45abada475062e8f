/*
 * Null-safe Bundle readers that use the typed Parcelable API on Android 13 (TIRAMISU) and later
 * and the deprecated untyped one before it. Both return null when the receiver is null.
 */
package app.common

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle?.getParcelableArray(key: String, clazz: Class<T>): Array<out Parcelable>? {
    // The class loader is set before reading so the Bundle can unparcel clazz's type; the calls
    // below resolve to Bundle's own members, which take precedence over these same-named
    // extensions.
    this?.classLoader = clazz.classLoader

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableArray(key, clazz)
    } else {
        this?.getParcelableArray(key)
    }
}

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle?.getParcelableCompat(key: String, clazz: Class<T>): T? {
    this?.classLoader = clazz.classLoader

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, clazz)
    } else {
        this?.getParcelable(key)
    }
}
