/*
 * Lists the playback actions to show and performs them when tapped.
 */
package app.playback.notification

interface NotificationActionsManager {
    val actions: List<PlaybackAction>
    fun performAction(action: PlaybackAction): Unit
}
