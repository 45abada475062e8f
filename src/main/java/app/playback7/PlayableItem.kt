/*
 * Minimal identity and access fields shared by anything that can play.
 */
package app.playback7

interface PlayableItem {
    val id: String
    val label: String?
    val containerId: String
    val isAvailableForSubscribers: Boolean
}
