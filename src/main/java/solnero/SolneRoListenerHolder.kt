/*
 * Keeps an ordered list of release listeners for one view; dispatchRelease calls them newest
 * first, and removal drops the first equal entry.
 */
package solnero

internal class SolneRoListenerHolder {
    private val listeners = ArrayList<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners.add(listener)
    }

    // Notifies listeners in reverse order of registration
    fun dispatchRelease() {
        listeners.indices
            .reversed()
            .forEach { listeners[it].onRelease() }
    }

    fun removeListener(listener: SolneRoListener) {
        listeners.remove(listener)
    }
}
