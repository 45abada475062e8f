/*
 * True only for ORIENTATION_PORTRAIT; every other orientation value gives false.
 */
package app.orientation

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT

fun Configuration.isPortrait(): Boolean = orientation == ORIENTATION_PORTRAIT
