/*
 * The kind of item a playback refers to: Release, Playlist or Queue.
 */
package automotive

enum class PlaybackContext { Release, Playlist, Queue }
