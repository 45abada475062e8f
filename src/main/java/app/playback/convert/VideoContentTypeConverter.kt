/*
 * Room converters that store a StreamType as its enum name. A null or unknown name reads back as
 * null.
 */
package app.playback.convert

import app.telemetry.enums.StreamType
import androidx.room.TypeConverter

class VideoContentTypeConverter {
    @TypeConverter
    fun toName(type: StreamType?): String? {
        return type?.name
    }

    @TypeConverter
    fun fromName(name: String?): StreamType? {
        return StreamType.values().firstOrNull { it.name == name }
    }
}
