package permissions

/** Where a runtime permission stands after a request. */
enum class PermissionState {
    Granted,
    Denied,
    /** Denied with "don't ask again": only the system settings can grant it now. */
    PermanentlyDenied
}
