package contextavailable

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the context and allows you to notify other objects that [Context] is available now.
 * If a context has already been set, [ContextHolder] will notify the new listeners immediately.
 */
class ContextHolder {
    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    @Volatile
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
        // Iterates a snapshot of the listeners, so removals during the loop don't throw.
        listeners.forEach { it.onContextAvailable(context) }
    }

    fun clearContext() {
        // Listeners are not told when the context is cleared.
        this.context = null
    }

    fun getContext(): Context? {
        return context
    }

    fun addListener(listener: OnContextAvailableListener) {
        // Read once so the null check and the callback see the same context.
        val savedContext = context
        if (savedContext != null) {
            listener.onContextAvailable(savedContext)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }
}
