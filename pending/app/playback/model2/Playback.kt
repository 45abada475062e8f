package app.playback.model2

import java.util.Date

@r6.u_2(tableName = "playback")
data class Playback(
    @r6.i_2(name = "user_id")
    var userId: String,

    @r6.i_2(name = "track_id")
    var trackId: String,

    @r6.i_2(name = "format")
    var format: String? = null,

    @r6.i_2(name = "source")
    var source: String? = null
) {
    /**
     * Left at 0 so the database assigns it on insert; outside the constructor, so equals ignores
     * it.
     */
    @r6.t0_2(autoGenerate = true)
    @r6.i_2(name = "id")
    var id: Long = 0

    /**
     * Set at object creation; endedAt stays null until assigned.
     */
    @r6.i_2(name = "started_at")
    var startedAt: Date = Date()

    @r6.i_2(name = "ended_at")
    var endedAt: Date? = null
}
