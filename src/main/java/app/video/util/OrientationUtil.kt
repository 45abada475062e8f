/*
 * Flips the activity between portrait and landscape and returns the orientation it asked for.
 */
package app.video.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * A null activity is read as not landscape. It returns SCREEN_ORIENTATION_LANDSCAPE and does not
 * request anything.
 */
fun Activity?.toggleOrientation(): Int {
    val isLandscape =
        this?.resources?.configuration?.orientation ==
        Configuration.ORIENTATION_LANDSCAPE

    val newOrientation =
        if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    this?.requestedOrientation = newOrientation

    return newOrientation
}
