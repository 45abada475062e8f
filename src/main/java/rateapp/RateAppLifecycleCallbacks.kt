/*
 * RateAppManager implements these to post a delayed rating check and detach its lifecycle
 * observer.
 */
package rateapp

interface RateAppLifecycleCallbacks {
    fun scheduleCheck()
    fun removeObserver()
}
