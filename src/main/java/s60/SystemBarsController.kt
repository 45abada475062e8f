/*
 * Hides or shows an activity's system bars through the window's insets controller and reports
 * changes in their visibility. The activity is held weakly, so any call that needs the window does
 * nothing once the activity is gone. The constructor registers an insets listener on the decor
 * view. On each insets dispatch, the listener compares the visibility of the appearanceFlags types
 * with the last value seen and notifies listener only when it differs.
 */
package s60

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import java.lang.ref.WeakReference
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarsController constructor(
    private val activityRef: WeakReference<Activity>,
    private val systemBarsBehavior: Int,
) {
    fun interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Starts true. The first dispatch with the bars hidden therefore fires the callback, and one
     * with the bars visible does not.
     */
    private var visible = true

    var listener: VisibilityListener? = null
    var appearanceFlags: Int
    private val window: Window? get() = activityRef.get()?.window

    private val windowController: WindowInsetsControllerCompat?
        get() {
            val window: Window = this.window ?: return null
            val controller: WindowInsetsControllerCompat? =
                WindowCompat.getInsetsController(
                    window,
                    window.decorView,
                )
            return controller
        }

    private val insetsListener: View.OnApplyWindowInsetsListener =
        View.OnApplyWindowInsetsListener { v, windowInsets ->
            this@SystemBarsController.onApplyInsets(
                v,
                windowInsets,
            )
        }

    init {
        // Defaults to all system bar types. The property is public and mutable, and later hide,
        // show and visibility checks use whatever value it holds then.
        appearanceFlags = WindowInsetsCompat.Type.systemBars()
        window?.let {
            it.decorView?.let { decorView ->
                decorView.setOnApplyWindowInsetsListener(insetsListener)
            }
        }
    }

    /**
     * Sets the behavior first, then hides the appearanceFlags types. applyBehaviorAndFlags does
     * the same but shows them.
     */
    fun applyBehaviorAndAppearance() {
        val windowController: WindowInsetsControllerCompat = this.windowController ?: return
        windowController.systemBarsBehavior = systemBarsBehavior
        windowController.hide(appearanceFlags)
    }

    fun applyBehaviorAndFlags() {
        val windowController: WindowInsetsControllerCompat = this.windowController ?: return
        windowController.systemBarsBehavior = systemBarsBehavior
        windowController.show(appearanceFlags)
    }

    private fun onApplyInsets(
        view: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        val insetsCompat: WindowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
        val visible = insetsCompat.isVisible(appearanceFlags)
        if (visible != this.visible) {
            this.visible = visible
            val systemBarsListener = listener
            systemBarsListener?.onVisibilityChanged(isVisible)
        }

        // Returns the insets it received unchanged and does not call the view's own
        // onApplyWindowInsets.
        return windowInsets
    }

    val isVisible: Boolean
        get() = visible

    companion object {
        @JvmStatic
        fun noOp() {

        }
    }
}
