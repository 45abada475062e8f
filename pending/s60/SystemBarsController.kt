package s60

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import java.lang.ref.WeakReference
import y2.a3_2
import y2.c2_2
import y2.c4_2

/**
 * Holds the activity weakly; once it is gone, window is null and the apply methods do nothing.
 */
class SystemBarsController constructor(
    private val activityRef: WeakReference<Activity>,
    private val systemBarsBehavior: Int,
) {
    fun interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * The listener fires only when the insets report a value different from this one, which starts
     * true.
     */
    private var visible = true

    var listener: VisibilityListener? = null
    var appearanceFlags: Int
    private val window: Window? get() = activityRef.get()?.window

    private val windowController: c4_2?
        get() {
            val window: Window = this.window ?: return null
            val controller: c4_2? =
                c2_2.a(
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
        appearanceFlags = a3_2.m_2.h()
        // The insets listener is attached only if a window exists at construction.
        window?.let {
            it.decorView?.let { decorView ->
                decorView.setOnApplyWindowInsetsListener(insetsListener)
            }
        }
    }

    fun applyBehaviorAndAppearance() {
        val windowController: c4_2 = this.windowController ?: return
        windowController.j(systemBarsBehavior)
        windowController.d(appearanceFlags)
    }

    fun applyBehaviorAndFlags() {
        val windowController: c4_2 = this.windowController ?: return
        windowController.j(systemBarsBehavior)
        windowController.k(appearanceFlags)
    }

    private fun onApplyInsets(
        view: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        val insetsCompat: a3_2 = a3_2.K(windowInsets)
        val visible = insetsCompat.C(appearanceFlags)
        if (visible != this.visible) {
            // Stored before notifying, so a listener reading isVisible sees the new value.
            this.visible = visible
            val systemBarsListener = listener
            systemBarsListener?.onVisibilityChanged(isVisible)
        }

        // Insets are returned unchanged, not consumed.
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
