package converter

import androidx.room.TypeConverter
import app.util2.DateUtils
import java.util.Date

object TimestampConverter {

    @JvmStatic
    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        return parseDateString(value)
    }

    @JvmStatic
    @TypeConverter
    fun toTimestamp(date: Date?): String? {
        // Stores epoch milliseconds, e.g. a Date at 1500 ms becomes "1500".
        return date?.time?.toString()
    }

    /**
     * Parses a string into a [Date] object.
     * If the string represents a timestamp (a number), it is converted to a [Date] directly.
     * Otherwise, it is parsed using [DateUtils.parseDate].
     */
    private fun parseDateString(dateStr: String?): Date? {
        if (dateStr.isNullOrEmpty()) return null

        return when {
            // Digit strings are epoch millis written by toTimestamp; other text goes to DateUtils.
            dateStr.toLongOrNull() != null -> {
                Date(dateStr.toLong())
            }
            else -> {
                DateUtils.parseDate(dateStr)
            }
        }
    }
}
