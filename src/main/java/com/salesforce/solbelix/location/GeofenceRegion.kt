package com.salesforce.solbelix.location

/**
 * A geofence region defined by its center, radius and the transitions it reports.
 */
data class GeofenceRegion(
    val id: String,
    val radius: Float,
    val latitude: Double,
    val longitude: Double,
    @GeofenceTransitionFlag val transition: Int
) {

    /**
     * Source retention only; the marker is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class GeofenceTransition

    @Retention(AnnotationRetention.SOURCE)
    annotation class GeofenceTransitionFlag

    companion object {
        /**
         * Values are powers of two so they combine into one mask, e.g. ENTERED or EXITED gives 3.
         */
        const val TRANSITION_ENTERED = 1
        const val TRANSITION_EXITED = 2
        const val TRANSITION_DWELL = 4
    }
}
