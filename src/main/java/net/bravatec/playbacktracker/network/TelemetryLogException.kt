/*
 * An exception carrying a telemetry key and its log text, exposed as one key-value pair.
 */
package net.bravatec.playbacktracker.network

import app.scale.PairSource
import com.google.android.gms.common.util.CollectionUtils

data class TelemetryLogException(val key: String,
                                 val log: String): Exception(), PairSource {
    override fun listPairs(): List<Pair<String, String>> {
        // The result always holds exactly one pair: key first, then log.
        return CollectionUtils.listOf(Pair(key, log))
    }
}
