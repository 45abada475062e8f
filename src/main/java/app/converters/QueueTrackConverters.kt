package app.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores the queue's dates as epoch milliseconds.
 */
object QueueTrackConverters {
    @JvmStatic
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @JvmStatic
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
