package app.playback.convert

import app.telemetry.enums.PlayState
import androidx.room.TypeConverter as s2_2

class PlaybackProgressedStatusConverter {
    @s2_2
    fun toName(status: PlayState?): String? {
        return status?.name
    }

    @s2_2
    fun fromName(name: String?): PlayState? {
        // Unknown or null names give null rather than throwing.
        return PlayState.values().firstOrNull { it.name == name }
    }
}
