/*
 * Describes one geofence region as a value-compared data class: an id, a radius, centre
 * coordinates and the transition bits to watch.
 */
package com.salesforce.solbelix.pushmodels.location

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class GeofenceRegion (val id: String, val radius: Float, val latitude: Double, val longitude: Double, @GeofenceTransitionFlag val transition: Int) {

    companion object {
        /**
         * The values are powers of two, so flags can be combined: ENTERED | DWELL gives 5.
         */
        @GeofenceTransitionFlag const val TRANSITION_ENTERED: Int = 1
        @GeofenceTransitionFlag const val TRANSITION_EXITED: Int = 2
        @GeofenceTransitionFlag const val TRANSITION_DWELL: Int = 4
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class GeofenceTransition

    @Retention(AnnotationRetention.SOURCE)
    annotation class GeofenceTransitionFlag
}
