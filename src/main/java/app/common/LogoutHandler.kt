/*
 * Keeps a set of logout listeners and fans a logout event, carrying an error string, out to each
 * of them in turn.
 */
package app.common

class LogoutHandler {
    /**
     * A set, so adding the same listener twice still notifies it only once.
     */
    private val listeners: MutableSet<LogoutListener> = mutableSetOf()

    interface LogoutListener {
        fun onLogout(error: String)
    }

    fun addListener(listener: LogoutListener) {
        listeners.add(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun logout() {
        notifyListeners("")
    }

    /**
     * Notifies all listeners; [error] is empty for a regular logout.
     */
    fun notifyListeners(error: String) {
        for (listener in listeners) {
            listener.onLogout(error)
        }
    }
}
