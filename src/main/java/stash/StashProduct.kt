/*
 * Maps a stashed product from JSON and derives typed views from it on every read. Content type and
 * product type come from raw strings, each with a fallback value. The performance date is
 * formatted, the venue is taken from the nested release, and a live-event check compares the
 * current time with the event's start and end. None of these values is cached.
 */
package stash

import app.model.ReleaseResponse
import app.model.Venue
import app.util2.DateUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

class StashProduct(
    @SerializedName("id") val id: String,
    @SerializedName("format") val format: String,
    @SerializedName("type") val typeString: String,
    @SerializedName("title") val title: String,
    @SerializedName("contentType") val contentTypeString: String,
    @SerializedName("songTitle") val songTitle: String?,
    @SerializedName("trackId") val trackId: String?,
    @SerializedName("isLiveEvent") val isLiveEvent: Boolean,
    @SerializedName("liveEventStartsAt") val liveEventStartsAt: String?,
    @SerializedName("liveEventEndsAt") val liveEventEndsAt: String?,
    @SerializedName("liveEventTimeZone") val liveEventTimeZone: String?,
    @SerializedName("release") val release: ReleaseResponse
) {
    /**
     * Parses the nested release's performanceDate on each read; in this file only
     * releaseDateString uses it.
     */
    private val releaseDate: Date
        get() = DateUtils.parseDate(this.release.performanceDate)

    val contentType: ContentType
        get() = ContentType.fromId(contentTypeString)

    val releaseDateString: String?
        get() = DateUtils.formatMonthDayYear(releaseDate)

    val type: StashProduct.Type
        get() = Type.fromId(typeString)

    val releaseMetadata: Venue?
        get() = this.release.venue

    /**
     * True only when both live-event bounds are present and the current time is strictly between
     * them; for example, with a start of 10:00, an end of 12:00 and a current time of exactly
     * 12:00, the result is false.
     */
    val isLiveNow: Boolean
        get() {
            // Without both bounds no window can be checked, so the event counts as not live.
            if (liveEventStartsAt == null || liveEventEndsAt == null) {
                return false
            }
            // Grab a timestamp for the current time
            val now = Date()

            // Parse our timestamps that we got from upstream...
            val startsAt = DateUtils.parseDate(liveEventStartsAt)
            val endsAt = DateUtils.parseDate(liveEventEndsAt)

            // Compares epoch milliseconds from Date.time; liveEventTimeZone is not used here.
            return (now.time > startsAt.time) && (now.time < endsAt.time)
        }

    enum class ContentType(val id: String) {
        Audio("audio"), Video("video"), Unknown("");

        companion object {
            /**
             * Any string other than the exact ids "audio" and "video" resolves to Unknown.
             */
            fun fromId(string: String): ContentType {
                ContentType.values().forEach {
                    if (it.id == string) {
                        return it
                    }
                }

                return Unknown // Defaulting gracefully
            }
        }
    }

    enum class Type(val id: String) {
        Release("release"), Single("single"), Any("any");

        companion object {
            /**
             * Uses an exact, case-sensitive match; both "any" and every unmatched string give Any.
             */
            fun fromId(string: String): Type {
                values().forEach {
                    if (it.id == string) {
                        return it
                    }
                }

                return Any // Defaulting gracefully
            }
        }
    }
}
