/*
 * Shared fixed values for playback, such as a placeholder id.
 */
package app.playback7

object Constants {
    const val PLACEHOLDER_ID = "-1000000"
}
