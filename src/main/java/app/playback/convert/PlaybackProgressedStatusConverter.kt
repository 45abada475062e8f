/*
 * Room converters that store a PlayState as its enum name. A null or unknown name reads back as
 * null.
 */
package app.playback.convert

import app.telemetry.enums.PlayState
import androidx.room.TypeConverter

class PlaybackProgressedStatusConverter {
    @TypeConverter
    fun toName(status: PlayState?): String? {
        return status?.name
    }

    @TypeConverter
    fun fromName(name: String?): PlayState? {
        return PlayState.values().firstOrNull { it.name == name }
    }
}
