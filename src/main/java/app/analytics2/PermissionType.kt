/*
 * Maps Android permission strings to a small enum whose label names the permission in plain words;
 * fromPermission returns null for any permission string it does not list.
 */
package app.analytics2

import android.Manifest

enum class PermissionType(
    val label: String,
) {
    Bluetooth("bluetooth"),
    Camera("camera"),
    Notifications("notifications");

    companion object PermissionTypeLookup {
        fun fromPermission(permission: String): PermissionType? = when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> Notifications
            Manifest.permission.BLUETOOTH_CONNECT -> Bluetooth
            Manifest.permission.CAMERA -> Camera
            else -> null
        }
    }
}
