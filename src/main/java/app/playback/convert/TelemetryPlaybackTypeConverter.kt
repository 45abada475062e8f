package app.playback.convert

import app.telemetry.enums.VideoEventType
import androidx.room.TypeConverter as s2_2

class TelemetryPlaybackTypeConverter {
    @s2_2
    fun toName(type: VideoEventType?): String? {
        return type?.name
    }

    @s2_2
    fun fromName(name: String?): VideoEventType? {
        // Unknown or null names give null rather than throwing.
        return VideoEventType.values().firstOrNull { it.name == name }
    }
}
