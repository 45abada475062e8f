/*
 * Groups two integer state constants, 0 and 1, under a nested StateValues object.
 */
package app.playback.media

object PlaybackStates {
    object StateValues {
        const val KIND_FIRST = 0
        const val KIND_SECOND = 1
    }
}
