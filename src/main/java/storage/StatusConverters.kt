/*
 * Room converters that store SubscriptionStatus as its enum ordinal, and read it back.
 */
package storage

import androidx.room.TypeConverter
import app.subscription3.SubscriptionStatus

class StatusConverters {
    @TypeConverter
    fun convertStatusToInt(status: SubscriptionStatus): Int = status.ordinal

    /**
     * An int with no matching entry throws IndexOutOfBoundsException.
     */
    @TypeConverter
    fun convertStatusFromInt(value: Int): SubscriptionStatus = SubscriptionStatus.entries[value]
}
