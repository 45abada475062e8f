/*
 * Room converters that store a VideoEventType as its enum name. A null or unknown name reads back
 * as null.
 */
package app.playback.convert

import app.telemetry.enums.VideoEventType
import androidx.room.TypeConverter

class TelemetryPlaybackTypeConverter {
    @TypeConverter
    fun toName(type: VideoEventType?): String? {
        return type?.name
    }

    @TypeConverter
    fun fromName(name: String?): VideoEventType? {
        return VideoEventType.values().firstOrNull { it.name == name }
    }
}
