/*
 * Room type converters that store Date values as text through DateUtils and read that text back
 * into dates.
 */
package converter

import androidx.room.TypeConverter
import app.util2.DateUtils
import java.util.Date

object DateConverter {
    @JvmStatic
    @TypeConverter
    fun formatDate(date: Date?): String? {
        return DateUtils.toDateTimeString(date)
    }

    @JvmStatic
    @TypeConverter
    fun parseDate(value: String?): Date? {
        return DateUtils.parseDateTime(value)
    }
}
