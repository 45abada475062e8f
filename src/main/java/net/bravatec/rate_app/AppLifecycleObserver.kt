/*
 * Follows the app process lifecycle for the rating feature. Each start sets the foreground flag
 * and asks the listener to schedule a check. Stop clears the flag, and destroy asks the listener
 * to remove the observer.
 */
package net.bravatec.rate_app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rateapp.RateAppLifecycleCallbacks

internal class AppLifecycleObserver(private val listener: RateAppLifecycleCallbacks) : LifecycleObserver {

    /**
     * This flag is false until the first start event arrives.
     */
    var isInForeground: Boolean = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isInForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isInForeground = true
        listener.scheduleCheck()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        listener.removeObserver()
    }

}
