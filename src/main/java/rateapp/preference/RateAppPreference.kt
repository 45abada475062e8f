package rateapp.preference

import android.content.Context
import androidx.core.content.edit
import java.util.Date

/**
 * The rate prompt's stored state, in the shape PreferenceRoom generates from the entity
 * net.bravatec.rate_app.data.entity.RateApp: one preferences file named after the entity, its
 * key names, and the used dates kept as a comma-separated list of epoch milliseconds.
 */
class RateAppPreference(context: Context) {

    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** -1 while no prompt has been shown. */
    var lastPromptTime: Long
        get() = preferences.getLong(LAST_SHOWN_TIMESTAMP, -1)
        set(value) = preferences.edit { putLong(LAST_SHOWN_TIMESTAMP, value) }

    var usedDates: List<Date>?
        get() = preferences.getString(USED_DATES, null)
            ?.split(',')?.filter { it.isNotEmpty() }?.map { Date(it.toLong()) }
        set(value) = preferences.edit {
            if (value == null) remove(USED_DATES) else putString(USED_DATES, value.joinToString(",") { it.time.toString() })
        }

    var priority: Int
        get() = preferences.getInt(ACCUMULATED_WEIGHT, 0)
        set(value) = preferences.edit { putInt(ACCUMULATED_WEIGHT, value) }

    var isRated: Boolean
        get() = preferences.getBoolean(HAS_ALREADY_RATED, false)
        set(value) = preferences.edit { putBoolean(HAS_ALREADY_RATED, value) }

    private companion object {
        const val NAME = "RateApp"
        const val LAST_SHOWN_TIMESTAMP = "lastShownTimestamp"
        const val USED_DATES = "usedDates"
        const val ACCUMULATED_WEIGHT = "accumulatedWeight"
        const val HAS_ALREADY_RATED = "hasAlreadyRated"
    }
}
