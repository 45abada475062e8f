/*
 * Defines the data that trackContentPlayed turns into the User_Content_Played event, along with
 * the label enums whose strings become event values. Each enum constant carries the exact text
 * that is logged, and each enum's companion holds the key that value is logged under.
 * UserContentPlayed holds the track, show and stream details, and PlaybackMetadata groups four
 * nullable player-state enums that are reached through its metadata field.
 */
package app.analytics2

/**
 * Has no members of its own and only scopes the nested types, which callers import as
 * PlaybackModels.UserContentPlayed.
 */
class PlaybackModels {
    /**
     * Non-null fields are always written to the event, while nullable ones are passed to
     * putNonBlankString; duration feeds both the event value and two user properties.
     */
    data class UserContentPlayed(
        val contentType: ContentType2,
        val subtype: ContentSubtype,
        val artistName: String,
        val artistId: String?,
        val showName: String,
        val showId: String,
        val performanceDate: String,
        val publishDate: String?,
        val venue: String?,
        val city: String?,
        val state: String?,
        val businessModel: BusinessModel,
        val trackName: String,
        val trackId: String?,
        val quality: Quality,
        val streamingType: StreamingType,
        val duration: Double,
        val isLive: Boolean?,
        val path: String?,
        val metadata: PlaybackMetadata,
        val addedVia: String?
    ) {
        /**
         * These strings match the literal keys that trackContentPlayed writes, so renaming a key
         * in one place but not the other splits the data under two names.
         */
        companion object {
            const val USER_CONTENT_PLAYED_EVENT = "User_Content_Played"

            const val SHOW_ID_KEY = "show id"
            const val PERFORMANCE_DATE_KEY = "performance date"
            const val VENUE_KEY = "venue"
            const val CITY_KEY = "city"
            const val STATE_KEY = "state"
            const val TRACK_NAME_KEY = "track name"
            const val TRACK_ID_KEY = "track id"
            const val IS_LIVE_KEY = "is live"
            const val PUBLISH_DATE_KEY = "publish date"
            const val PATH_KEY = "path"
            const val DURATION_KEY = "duration"
            const val ADDED_VIA_KEY = "added via"
            const val ARTIST_NAME_KEY = "artist name"
            const val ARTIST_ID_KEY = "artist id"
            const val SHOW_NAME_KEY = "show name"
        }

        enum class ContentType2(val label: String) {
            Audio("audio"),
            Video("video");

            companion object {
                const val property = "content type"
            }
        }

        enum class ContentSubtype(val label: String) {
            Unknown("unknown"),
            Show("show"),
            Album("album"),
            Playlist("playlist"),
            Single("single"),
            Radio("radio"),
            Event("event"),
            Svod("svod"),
            NugsTv("stream.example"),
            Exclusive("exclusive"),
            Livestream("livestream");

            companion object {
                const val property = "content subtype"
            }
        }

        /**
         * Unknown has an empty label, and because streamingType goes into bundleOf directly, an
         * unknown type is logged as an empty string rather than left out.
         */
        enum class StreamingType(val label: String) {
            Progressive("progressive"),
            Hls("hls"),
            Dash("dash"),
            Unknown("");

            companion object {
                const val property = "streaming type"
            }
        }

        /**
         * As with StreamingType, Unknown logs an empty value under the quality key.
         */
        enum class Quality(val label: String) {
            Lossless("lossless"),
            Lossy("lossy"),
            Mqa("mqa"),
            Sony360("sony 360"),
            Sd("sd"),
            Hd("hd"),
            Resolution4k("4k"),
            HdSony360("hd sony 360"),
            Resolution4kSony360("4k sony 360"),
            Unknown("");

            companion object {
                const val property = "quality"
            }
        }

        /**
         * Unlike Quality and StreamingType, Unknown here logs the non-empty text unknown.
         */
        enum class BusinessModel(val label: String) {
            Subscription("subscription"),
            Purchased("purchased"),
            Free("free"),
            Unknown("unknown");

            companion object {
                const val property = "business model"
            }
        }
    }

    /**
     * Every field may be null, and a null field yields no label and is handed to putNonBlankString
     * as null.
     */
    data class PlaybackMetadata(
        val appState: AppState?,
        val shuffleMode: ShuffleMode?,
        val stopReason: StopReason?,
        val repeatMode: RepeatMode?
    ) {
        enum class AppState(
            val label: String
        ) {
            Background("background"),
            Foreground("foreground");

            companion object {
                const val property = "application state"
            }
        }

        enum class ShuffleMode(
            val label: String
        ) {
            /**
             * The constant None is logged as normal, not none.
             */
            None("normal"),
            Shuffled("shuffled");

            companion object {
                const val property = "sorting type"
            }
        }

        enum class StopReason(
            val label: String
        ) {
            TrackEnd("track end"),
            TrackSkip("track skip"),
            Chromecast("chromecast"),
            Radio("radio");

            companion object {
                const val property = "stop reason"
            }
        }

        /**
         * Labels are kept apart from the constant names, so renaming a constant leaves the logged
         * value unchanged.
         */
        enum class RepeatMode(
            val label: String
        ) {
            Off("off"),
            All("all"),
            One("one");

            companion object {
                const val property = "repeat mode"
            }
        }
    }
}
