package insets

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The window insets of one activity: after [register], each inset change of its window goes to
 * every listener added.
 */
class InsetsRegistry {
    fun interface Listener {
        fun onInsets(windowInsets: WindowInsetsCompat)
    }

    private val listeners = LinkedHashSet<Listener>()
    private var last: WindowInsetsCompat? = null

    fun register(activity: Activity) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { view, insets ->
            last = insets
            listeners.toList().forEach { it.onInsets(insets) }
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    /** A listener added after insets arrived gets the last ones at once. */
    fun addInsetsListener(listener: Listener) {
        listeners.add(listener)
        last?.let(listener::onInsets)
    }

    fun removeInsetsListener(listener: Listener) {
        listeners.remove(listener)
    }
}
