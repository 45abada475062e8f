/*
 * Keeps one Long timestamp in a private SharedPreferences file and returns 0 when it was never
 * written. clear() removes every key in that file.
 */
package playback.telemetry

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PlaybackTelemetryPreferences(context: Context) {
    private val prefsName = "PlaybackTelemetryPrefs"
    private val lastTimestampKey = "pref_last_timestamp_rejected_events_sent"
    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun setLastTimestamp(value: Long) {
        // The androidx edit extension applies the change asynchronously by default, so the write
        // is not guaranteed to reach disk when the call returns.
        prefs.edit {
            putLong(lastTimestampKey, value)
        }
    }

    fun getLastTimestamp(): Long {
        return prefs.getLong(lastTimestampKey, 0)
    }

    fun clear() {
        prefs.edit {
            clear()
        }
    }
}
