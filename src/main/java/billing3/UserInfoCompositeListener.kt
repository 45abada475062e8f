/*
 * Fans one user-info change out to every listener that is still alive, holding each listener only
 * weakly.
 */
package billing3

import java.lang.ref.WeakReference

class UserInfoCompositeListener : UserInfoListener, UserInfoListenerRegistry {
    private val listeners = HashSet<WeakReference<UserInfoListener>>()

    override fun addListener(listener: UserInfoListener) {
        // Duplicates are detected by identity, so the same instance is added at most once.
        if (listeners.none { it.get() === listener }) listeners.add(WeakReference(listener))
    }

    override fun removeListener(listener: UserInfoListener) {
        val instance = listeners.firstOrNull { it.get() === listener }
        // If the listener is absent, instance is null and nothing is removed.
        listeners.remove(instance)
    }

    override fun onUserInfoChanged() {
        // Listeners that have already been collected are skipped, but their entries remain in the
        // set.
        listeners.forEach { it.get()?.onUserInfoChanged() }
    }
}
