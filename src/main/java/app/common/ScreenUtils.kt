/*
 * Reads the window size in pixels. It uses WindowMetrics on Android 11 (R) and later and the
 * deprecated Display metrics on older versions. It also looks up the system navigation bar height
 * and shows or hides the soft keyboard through InputMethodManager.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

/**
 * Contains screen-related utility methods.
 */
object ScreenUtils {
    /**
     * Returns screen height.
     * @return representing the length of the screen in pixels.
     */
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int {
        // The version check keeps getWindowMetrics, which requires R, from running on older
        // devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindowMetrics(activity).bounds.height()
        } else {
            getDisplayMetrics(activity).heightPixels
        }
    }

    @Suppress("DEPRECATION")
    private fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        return DisplayMetrics().apply {
            activity.windowManager.defaultDisplay.getMetrics(this)
        }
    }

    /**
     * Returns screen width.
     * @return representing the width of the screen in pixels.
     */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindowMetrics(activity).bounds.width()
        } else {
            getDisplayMetrics(activity).widthPixels
        }
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the platform's own navigation_bar_height dimension by name; an id of 0 means
        // the resource was not found, so 0 is returned instead of throwing.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun getWindowMetrics(activity: Activity): WindowMetrics {
        // The !! turns a missing WindowManager service into a NullPointerException.
        return activity
            .getSystemService(WindowManager::class.java)!!
            .currentWindowMetrics
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The view only supplies its window token; flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
