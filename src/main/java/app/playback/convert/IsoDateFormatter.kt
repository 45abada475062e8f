/*
 * Room converters between Date and a fixed-pattern string formatted with the US locale. A null
 * value stays null in both directions, and a blank string parses to null.
 */
package app.playback.convert

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IsoDateFormatter {
    private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    @TypeConverter
    fun format(date: Date?): String? {
        return date?.let {
            formatter.format(it)
        }
    }

    @TypeConverter
    fun parse(dateStr: String?): Date? {
        return if (dateStr.isNullOrBlank()) {
            null
        } else {
            // Text that does not match the pattern makes SimpleDateFormat.parse throw
            // ParseException.
            formatter.parse(dateStr)
        }
    }
}
