/*
 * Playback commands that DefaultActionReceiver maps to notification action names.
 */
package app.playback.notification

enum class PlaybackAction {
    SEEK_TO_PREVIOUS,
    PLAY,
    PAUSE,
    SEEK_TO_NEXT,
    STOP
}
