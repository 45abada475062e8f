/*
 * Holds shared constants: a playback log tag, two long flag values and a host package name.
 */
package app.auto

object AutoConstants {
    const val playbackTag = "Playback2Tag"

    const val enabledFlag: Long = 1L
    const val disabledFlag: Long = 0L

    // Android Auto host
    const val gearheadPackage = "com.google.android.projection.gearhead"
}
