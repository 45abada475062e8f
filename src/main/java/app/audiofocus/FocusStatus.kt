/*
 * Exposes whether playback is currently paused by audio focus loss.
 */
package app.audiofocus

interface FocusStatus {
    val isPausedByFocus: Boolean
}
