/*
 * Gson serializer that builds the JSON by hand. tenant, platform and totalDuration come from the
 * entity itself, the identifying and timing fields from its metadata, and each entry of sources
 * becomes a start/end object in ranges, in list order.
 */
package app.playback.state

import app.playback.convert.IsoDateFormatter
import app.playback.db.PlaybackEntity
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a playback for the tracker's server: its row's fields beside tenant, platform and total
 * duration, and its played ranges.
 */
class PlaybackEntityAdapter : JsonSerializer<PlaybackEntity> {
    /**
     * One formatter per adapter, shared by startedAt and endedAt.
     */
    private val dates = IsoDateFormatter()

    override fun serialize(src: PlaybackEntity, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            val playback = src.metadata
            addProperty("tenant", src.tenant)
            addProperty("platform", src.platform)
            addProperty("userId", playback.userId)
            addProperty("trackId", playback.trackId)
            addProperty("format", playback.format)
            addProperty("source", playback.source)
            // Dates are written as text through IsoDateFormatter, not through Gson's own date
            // handling.
            addProperty("startedAt", dates.format(playback.startedAt))
            addProperty("endedAt", dates.format(playback.endedAt))
            // Written as the entity holds it, so it has to be computed before serialization;
            // Uploader does this with setTenantAndComputeDuration.
            addProperty("totalDuration", src.totalDuration)
            add("ranges", JsonArray().apply {
                src.sources.forEach { range ->
                    add(JsonObject().apply {
                        addProperty("start", range.start)
                        addProperty("end", range.end)
                    })
                }
            })
        }
}
