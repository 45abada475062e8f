/*
 * Shows a five-second snackbar whose content is a custom inflated layout. The default padding and
 * background are stripped so only that layout shows. An insets listener is registered before show
 * so the bottom margin follows the navigation bar inset.
 */
package ui.offlinesnackbar

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.snackbar.Snackbar

import net.bravatec.livephish.R

object OfflineSnackbar {

    private const val DURATION_MS = 5_000

    fun show(containerLayout: View) {
        // The text is empty because all visible content comes from the inflated layout.
        val snackbar = Snackbar.make(containerLayout, "", DURATION_MS /* ms */)

        val view = LayoutInflater.from(containerLayout.context)
            .inflate(R.layout.video_offline_snackbar, null)

        val snackBarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackBarLayout.setPadding(0, 0, 0, 0)
        snackBarLayout.setBackgroundResource(0)
        snackBarLayout.setBackgroundColor(0)
        // Index 0 places the custom view before the snackbar's own children.
        snackBarLayout.addView(view, 0)

        // Runs on each insets dispatch and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(snackbar.view) { v, insets ->
            applyBottomMargin(snackbar, v, insets)
        }

        snackbar.show()
    }

    // Lifts the snackbar above the bottom inset, less a fixed 24px overlap.
    private fun applyBottomMargin(
        snackbar: Snackbar,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // For example, a 48px navigation inset gives a 24px margin, while a 0px inset gives -24px.
        val baseline = navInsets.bottom - 24
        val snackView = snackbar.view
        // The cast requires FrameLayout params, and the left, top and right margins are kept as
        // they were.
        val params = snackView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            baseline,
        )

        snackView.layoutParams = params

        return insets
    }
}
