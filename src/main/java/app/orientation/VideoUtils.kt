/*
 * Window helpers for video screens, each acting on the given activity's window. Immersive mode
 * draws behind the system bars and hides them, the cutout mode switches with orientation, and
 * window flags keep the screen awake or block capture. enableImmersiveMode and updateCutoutMode
 * both write layoutInDisplayCutoutMode, so whichever runs last decides it.
 */
package app.orientation

import android.app.Activity
import android.content.res.Configuration
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object VideoUtils {
    fun enableImmersiveMode(activity: Activity) = with(activity) {
        // Lets content lay out behind the system bars, so hiding them leaves no empty strip.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.attributes.layoutInDisplayCutoutMode =
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        WindowCompat.getInsetsController(window, window.decorView)
            .apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                // A swipe brings the bars back only temporarily, because of the behavior set just
                // above.
                hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            }
    }

    fun updateCutoutMode(activity: Activity, configuration: Configuration) = with(activity) {
        val newCutoutMode =
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            } else {
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        val layoutParams = window.attributes
        layoutParams.layoutInDisplayCutoutMode = newCutoutMode
        // Reassigning the attributes is what applies the changed cutout mode to the window.
        window.attributes = layoutParams
    }

    fun keepScreenOn(activity: Activity) = with(activity) {
        window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    fun secureWindow(activity: Activity) = with(activity) {
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
        window.addFlags(FLAG_SECURE)
    }

    fun allowScreenOff(activity: Activity) = with(activity) {
        window.clearFlags(FLAG_KEEP_SCREEN_ON)
    }
}
