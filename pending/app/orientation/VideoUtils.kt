package app.orientation

import android.app.Activity
import android.content.res.Configuration
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import y2.a3_2
import y2.c2_2

object VideoUtils {
    fun Activity.enableImmersiveMode() {
        c2_2.c(window, false)
        // SHORT_EDGES lets content draw into the cutout area on the short screen edges.
        window.attributes.layoutInDisplayCutoutMode =
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        c2_2.a(window, window.decorView)
            .apply {
                j(2)
                d(a3_2.m_2.h() or a3_2.m_2.g() or a3_2.m_2.b())
            }
    }

    fun Activity.updateCutoutMode(configuration: Configuration) {
        val newCutoutMode =
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the default mode keeps content out of the cutout area.
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            } else {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        val layoutParams = window.attributes
        layoutParams.layoutInDisplayCutoutMode = newCutoutMode
        // The attributes are assigned back so the window applies the changed cutout mode.
        window.attributes = layoutParams
    }

    /**
     * The keep-on flag stays set until allowScreenOff clears it, so calls must be paired.
     */
    fun keepScreenOn(activity: Activity) = with(activity) {
        window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    fun Activity.secureWindow() {
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.addFlags(FLAG_SECURE)
    }

    fun allowScreenOff(activity: Activity) = with(activity) {
        window.clearFlags(FLAG_KEEP_SCREEN_ON)
    }
}
