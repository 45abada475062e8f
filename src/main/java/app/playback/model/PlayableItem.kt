/*
 * Describes an item the player can handle: its container, artist, venue, media URLs, stream
 * format, audio quality and access tier, with nested enums for the fixed values.
 */
package app.playback.model

import com.google.gson.annotations.SerializedName

interface PlayableItem {
    /**
     * The SerializedName values let Gson map lowercase JSON strings to these constants. label
     * holds the same strings for code that needs them as text.
     */
    enum class AccessTier(val label: String) {
        @SerializedName("subscription")
        Subscription("subscription"),

        @SerializedName("purchased")
        Purchased("purchased"),

        @SerializedName("free")
        Free("free"),
    }

    /**
     * Each label is the text for its quality and may differ from the constant name, as with Mqa
     * and Sony360.
     */
    enum class AudioQuality(val label: String) {
        Lossless("Lossless"),
        Lossy("Lossy"),
        Mqa("MQA"),
        Sony360("360RA"),
        Sd("sd"),
        Hd("hd"),
        Resolution4k("4k"),
        HdSony360("hd sony 360"),
        Resolution4kSony360("4k sony 360"),
        Unknown(""),
    }

    enum class StreamFormat {
        Progressive,
        Hls,
        Dash,
        Unknown,
    }

    enum class ContainerType2 {
        Unknown,
        Show,
        Album,
        Single,
        Playlist,
        Radio,
        Event,
        SVOD,
        NugsTV,
        Exclusive,
        Livestream,
    }

    val artistName: String?

    val containerTitle: String

    val dateCreated: String?

    val duration: Long?

    val audioQuality: AudioQuality

    val imageUrl: String?

    val artistId: String?

    val isExplicit: Boolean?

    fun isLivestream(): Boolean

    val path: String?

    val containerId: String

    val performanceDate: String

    val streamUrl: String?

    val streamFormat: StreamFormat

    val businessModel: AccessTier?

    val thumbnailUrl: String?

    val coverUrl: String?

    val venueCity: String

    val venueState: String

    val containerType: ContainerType2

    val type: String?

    val title: String
}
