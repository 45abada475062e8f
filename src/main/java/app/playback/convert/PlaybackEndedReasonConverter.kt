package app.playback.convert

import app.telemetry.enums.StopReason
import androidx.room.TypeConverter as s2_2

class PlaybackEndedReasonConverter {
    @s2_2
    fun toName(reason: StopReason?): String? {
        return reason?.name
    }

    @s2_2
    fun fromName(name: String?): StopReason? {
        // Unknown or null names give null rather than throwing.
        return StopReason.values().firstOrNull { it.name == name }
    }
}
