/*
 * Room type converters that store PlaylistAccess as its enum ordinal and read it back, giving null
 * for any ordinal that matches no constant.
 */
package converter

import androidx.room.TypeConverter
import app.db.model.PlaylistAccess

object BusinessModelConverter {
    @JvmStatic
    @TypeConverter
    fun fromOrdinal(index: Int?): PlaylistAccess? =
        PlaylistAccess.values().firstOrNull { it.ordinal == index }

    @JvmStatic
    @TypeConverter
    fun toOrdinal(state: PlaylistAccess?): Int? = state?.ordinal
}
