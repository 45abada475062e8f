package app.playback.convert

import app.playback.model.PlayableItem
import androidx.room.TypeConverter as s2_2

class PlaybackAccessTypeConverter {
    @s2_2
    fun toName(type: PlayableItem.AccessTier?): String? {
        return type?.name
    }

    @s2_2
    fun fromName(name: String?): PlayableItem.AccessTier? {
        // Unknown or null names give null rather than throwing, unlike valueOf.
        return PlayableItem.AccessTier.values().firstOrNull { it.name == name }
    }
}
