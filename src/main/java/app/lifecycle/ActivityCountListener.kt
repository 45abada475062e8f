package app.lifecycle

/**
 * Notified when the first activity is tracked and when the last one is gone.
 */
interface ActivityCountListener {

    /**
     * Both callbacks default to no-ops, so implementers override only what they need.
     */
    fun onFirstActivityCreated() { }

    fun onLastActivityDestroyed() { }
}
