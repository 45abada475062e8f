package permissions

/**
 * Runtime permissions to ask for together. [rationalInfo] lets a denial be explained to the user;
 * [callback] gets each permission's [PermissionState].
 */
class PermissionRequest(
    val permissions: List<String>,
    val rationalInfo: Boolean,
    val callback: (Map<String, PermissionState>) -> Unit
)
