/*
 * Contract for handing out the current PlaybackPermissions and registering listeners to be told
 * when that object changes.
 */
package app.playback.permissions

interface PlaybackPermissionsSource {

    val permissions: PlaybackPermissions
    fun addListener(listener: PermissionsListener)
    fun removeListener(listener: PermissionsListener)

    interface PermissionsListener {

        fun onPermissionsChanged(strategy: PlaybackPermissions)
    }
}
