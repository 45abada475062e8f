/*
 * Room converters that store a StopReason as its enum name. A null or unknown name reads back as
 * null.
 */
package app.playback.convert

import app.telemetry.enums.StopReason
import androidx.room.TypeConverter

class PlaybackEndedReasonConverter {
    @TypeConverter
    fun toName(reason: StopReason?): String? {
        return reason?.name
    }

    @TypeConverter
    fun fromName(name: String?): StopReason? {
        return StopReason.values().firstOrNull { it.name == name }
    }
}
