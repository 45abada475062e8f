/*
 * Shows user messages as a long Snackbar in the current activity. It falls back to a Toast when no
 * anchor view is found or the Snackbar throws; the Toast helpers can also be called directly.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import logging.Logger
import com.google.android.material.snackbar.Snackbar
import net.bravatec.livephish.R

object MessageUtils {

    @JvmStatic
    fun showSnackbarWithResId(activity: Activity?, @StringRes snackbarMessageRes: Int) {
        // A null activity shows nothing at all, not even a toast.
        activity ?: return

        showSnackbarOrToast(activity, activity.getString(snackbarMessageRes))
    }

    @JvmStatic
    fun showSnackbar(activity: Activity?, message: String) {
        activity ?: return

        showSnackbarOrToast(activity, message)
    }

    private fun showSnackbarOrToast(activity: Activity?, message: String) {
        activity ?: return

        // Prefers a layout's dedicated snackbar_anchor view and otherwise uses the window's
        // content root.
        val anchor = activity
            .findViewById<View?>(R.id.snackbar_anchor)
            ?: activity
                .findViewById<View?>(android.R.id.content)

        if (anchor == null) {
            showToast(activity, message)

            return
        }

        // Snackbar.make throws when it cannot find a suitable parent from the anchor; that is
        // logged and turned into a toast.
        try {
            Snackbar
                .make(anchor, message, Snackbar.LENGTH_LONG)
                .show()
        } catch (e: Exception) {
            Logger.w(e, "Can't show snackbar, trying to show a toast.")

            showToast(activity, message)
        }
    }

    @JvmStatic
    fun showToastWithResId(context: Context?, @StringRes toastMessageRes: Int) {
        Toast.makeText(context, toastMessageRes, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
