package contextavailable

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Lets callers subscribe to, and poll for, context availability.
 */
interface ContextAvailableRegistry {
    fun addOnContextAvailableListener(listener: OnContextAvailableListener)
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener)

    /**
     * Returns the current [Context] or null if no context is available.
     */
    fun peekAvailableContext(): Context?
}
