/*
 * Tracks live activities through the application's lifecycle callbacks, holding each in a weak
 * reference keyed by its class name so the tracker itself does not keep an activity alive.
 * Creation and destruction update that map and notify the count listener when it reaches one entry
 * or becomes empty. Saved and restored instance-state bundles are passed to the subscription
 * restorer. The query methods read the same map to find a resumed activity, filter the live ones
 * or check for a class.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.subscription.SubscriptionRestorer
import java.lang.ref.WeakReference

class ActivityLifecycleTracker(
    private val activityCountListener: ActivityCountListener,
    private val subscriptionRestorer: SubscriptionRestorer
) : Application.ActivityLifecycleCallbacks {

    // Live activities keyed by their class name
    private val activityRefs: MutableMap<String, WeakReference<Activity>> = HashMap()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activityRefs.put(activity::class.java.name, WeakReference(activity))
        // The check runs after the put, so it also passes when a second instance of the only
        // tracked class replaces the first, because the map still holds one entry.
        if (activityRefs.size == 1) {
            activityCountListener.onFirstActivityCreated()
        }
        // The bundle is non-null only when the activity is recreated from saved state, so state is
        // restored only then.
        bundle?.let { subscriptionRestorer.restoreState(it) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val key = activity::class.java.name
        // The entry is removed only if the slot still holds this exact instance. An entry already
        // taken by a newer instance of the class, or whose referent was collected, stays in the
        // map.
        if (activityRefs[key]?.get() === activity) {
            activityRefs.remove(key)
        }
        if (activityRefs.isEmpty()) {
            activityCountListener.onLastActivityDestroyed()
        }
    }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityResumed(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        subscriptionRestorer.saveState(bundle)
    }

    override fun onActivityStarted(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) { }

    /**
     * Candidates come in HashMap order, so when several are resumed, which one is returned is
     * unspecified. Activities that are not ComponentActivity are never returned.
     */
    fun findResumedActivity(): Activity? = activityRefs.values
        .mapNotNull(WeakReference<Activity>::get)
        .filterIsInstance<ComponentActivity>()
        .find { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }

    fun filterActivities(filter: (Activity) -> Boolean): List<Activity> {
        val activityList = activityRefs.values.mapNotNull(WeakReference<Activity>::get)
        return activityList.filter(filter)
    }

    fun hasActivity(clazz: Class<out Activity>): Boolean {
        // Only the key is checked, so this is true even after the weak reference has been cleared.
        return activityRefs.containsKey(clazz.name)
    }

    fun hasResumedActivity(): Boolean = findResumedActivity() != null
}
