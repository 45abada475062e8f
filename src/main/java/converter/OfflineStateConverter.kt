/*
 * Room type converters that store OfflineState by its value field; an integer matching no state
 * reads back as null.
 */
package converter

import androidx.room.TypeConverter
import app.db.model.OfflineState

object OfflineStateConverter {
    @JvmStatic
    @TypeConverter
    fun fromValue(value: Int?): OfflineState? =
        OfflineState.values().firstOrNull { it.value == value }

    @JvmStatic
    @TypeConverter
    fun toValue(state: OfflineState?): Int? = state?.value
}
