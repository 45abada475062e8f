package app.orientation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.hardware.SensorManager
import android.view.OrientationEventListener
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly so this manager never keeps it alive; once it is gone, orientation
 * requests are skipped.
 */
class OrientationManager(private val weakActivity: WeakReference<Activity>, private val context: Context) {

    private val currentActivity: Activity? get() = weakActivity.get()
    private val listeners = mutableListOf<OrientationListener>()
    private var state: OrientationState? = null
    private val orientationListener =
        object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

            override fun onOrientationChanged(orientation: Int) {
                // Each lock works in two steps: wait for the sensor to confirm the locked posture,
                // then wait for a turn away before unlocking.
                if (state == OrientationState.WATCH_FOR_LANDSCAPE_CHANGES
                        && ((orientation in 60..120) || (orientation in 240..300))
                ) {
                    // In LANDSCAPE user can rotate to any of the LANDSCAPE orientation - ROTATE_90 or ROTATE_270
                    // The sensor confirmed landscape, now wait for the device to return close to ROTATE_0
                    state = OrientationState.SWITCH_FROM_LANDSCAPE_TO_STANDARD

                } else if (state == OrientationState.SWITCH_FROM_LANDSCAPE_TO_STANDARD
                    && (orientation in 0..40 || orientation >= 320)
                ) {
                    // Sensor returns orientation close to ROTATE_0, so go back to the safe position UNSPECIFIED

                    currentActivity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                    // Clearing the state and disabling the listener ends the cycle until start()
                    // or lockPortrait() runs again.
                    state = null
                    disable()

                } else if (state == OrientationState.WATCH_FOR_PORTRAIT_CHANGES
                    && ((orientation in 300..359) || orientation in 0..45)
                ) {
                    // The sensor confirmed portrait close to ROTATE_0,
                    // now wait for the device to turn close to ROTATE_90/ROTATE_270

                    state = OrientationState.SWITCH_FROM_PORTRAIT_TO_STANDARD
                } else if (state == OrientationState.SWITCH_FROM_PORTRAIT_TO_STANDARD
                    && ((orientation in 240..300) || orientation in 60..130)
                ) {
                    // Sensor returns orientation close to ROTATE_90/ROTATE_270,
                    // so go back to the safe position UNSPECIFIED

                    currentActivity?.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                    state = null
                    disable()
                }
            }
        }

    /**
     * Duplicates are allowed, so a listener added twice is called twice for each change.
     */
    fun addListener(listener: OrientationListener): Boolean = listeners.add(listener)

    fun stop() = orientationListener.disable()

    /**
     * 1. Locking Landscape orientation but
     * getting additional sensor data to watch about any upcoming changes
     * real landscape or side changes
     */

    fun start() {
        // SENSOR_LANDSCAPE still lets the system flip between both landscape sides.
        currentActivity?.requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        state = OrientationState.WATCH_FOR_LANDSCAPE_CHANGES
        orientationListener.enable()
    }

    /**
     * 2. Locking Portrait mode
     * but still getting additional sensor data to watch about any upcoming changes
     * of the real device orientation
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun lockPortrait() {
        currentActivity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        state = OrientationState.WATCH_FOR_PORTRAIT_CHANGES
        orientationListener.enable()
    }

    /**
     * Every orientation that is not portrait, including undefined, is reported as Landscape.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        val newOrientation = if (newConfig.orientation == ORIENTATION_PORTRAIT) {
            Orientation.Portrait
        } else Orientation.Landscape

        // Listeners are called in the order they were added. Adding or removing one inside the
        // callback can throw ConcurrentModificationException.
        listeners.forEach {
            it.onOrientationChanged2(newOrientation)
        }
    }

    /**
     * Reads the context's current configuration, not the last value passed to
     * onConfigurationChanged.
     */
    fun isPortrait(): Boolean = context.resources.configuration.isPortrait()

    /**
     * Removes only the first occurrence and returns false if the listener was not registered.
     */
    fun removeListener(listener: OrientationListener) : Boolean = listeners.remove(listener)

    /**
     * A null state means no watch is running and sensor events are ignored.
     */
    private enum class OrientationState {
        WATCH_FOR_LANDSCAPE_CHANGES,
        SWITCH_FROM_LANDSCAPE_TO_STANDARD,
        WATCH_FOR_PORTRAIT_CHANGES,
        SWITCH_FROM_PORTRAIT_TO_STANDARD
    }

    enum class Orientation {
        Portrait,
        Landscape
    }

    interface OrientationListener {
        fun onOrientationChanged2(newOrientation: Orientation)
    }

}
