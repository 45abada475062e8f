/*
 * An exception for telemetry events that fail validation, which also gives its details as named
 * string pairs for reporting.
 */
package net.bravatec.playbacktracker.network

import app.scale.PairSource
import api.error.MediaType

/**
 * Thrown when telemetry events fail validation
 */
data class TelemetryEventValidatingException(
    val type: MediaType,
    val events: String? = null,
    val error: String,
    val storedRejectedEventsCount: Int? = null
) : Exception(), PairSource {

    /**
     * Only the non-null optional values are kept, and the error is always included. The list
     * therefore has one to three pairs.
     */
    override fun listPairs(): List<Pair<String, String>> = arrayOf(
        storedRejectedEventsCount?.let { "user_db_telemetry_playback_failed_events_count" to it.toString() },
        events?.let { "events_raw_data" to it },
        "error_raw_data" to error
    ).filterNotNull()

}
