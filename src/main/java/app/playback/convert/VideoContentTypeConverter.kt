package app.playback.convert

import app.telemetry.enums.StreamType
import androidx.room.TypeConverter as s2_2

class VideoContentTypeConverter {
    @s2_2
    fun toName(type: StreamType?): String? {
        return type?.name
    }

    @s2_2
    fun fromName(name: String?): StreamType? {
        // Unknown or null names give null rather than throwing.
        return StreamType.values().firstOrNull { it.name == name }
    }
}
