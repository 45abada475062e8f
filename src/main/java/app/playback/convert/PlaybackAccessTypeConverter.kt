/*
 * Room converters that store an AccessTier as its enum name. A null, or a name that matches no
 * constant, reads back as null.
 */
package app.playback.convert

import app.playback.model.PlayableItem
import androidx.room.TypeConverter

class PlaybackAccessTypeConverter {
    @TypeConverter
    fun toName(type: PlayableItem.AccessTier?): String? {
        return type?.name
    }

    @TypeConverter
    fun fromName(name: String?): PlayableItem.AccessTier? {
        return PlayableItem.AccessTier.values().firstOrNull { it.name == name }
    }
}
