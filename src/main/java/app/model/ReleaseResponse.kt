/*
 * Holds a release record mapped from JSON by Gson through the SerializedName keys, and serves it
 * as a PlayableItem. Status and type arrive as raw strings and become enums only when requested,
 * by matching each enum's wire id. Artist and Image mirror nested JSON objects, while venue falls
 * back to the album title.
 */
package app.model

import com.google.gson.annotations.SerializedName
import app.catalog2.AudioFormat
import playback.PlayableItem

/**
 * Release details as returned by the API.
 */
data class ReleaseResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("status")
    val statusString: String,

    @SerializedName("type")
    val typeString: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("performanceDate")
    val performanceDate: String?,

    @SerializedName("albumTitle")
    val albumTitle: String?,

    @SerializedName("albumAbbreviation")
    val albumAbbreviation: String?,

    @SerializedName("albumReleaseDate")
    val albumReleaseDate: String?,

    @SerializedName("coverImage")
    val coverImage: String?,

    @SerializedName("image")
    val image: Image?,

    @SerializedName("venue")
    val venue: Venue?,

    @SerializedName("artist")
    val artist: Artist,

    @SerializedName("isInSubscriptionCatalog")
    val isInSubscriptionCatalog: Boolean,

    @SerializedName("addedAt")
    val addedAt: String?,

    @SerializedName("hasVideoOnDemand")
    val hasVideoOnDemand: Boolean,

    @SerializedName("audioFormatTypes")
    val audioFormatTypes: List<String>?,

    @SerializedName("videoFormatTypes")
    val videoFormatTypesStringList: List<String>?,
) : PlayableItem {

    data class Artist(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("abbreviation")
        val abbreviation: String,
    )

    data class Image(
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
        @SerializedName("caption")
        val caption: String?,
    )

    enum class Status(val id: String) {
        NotAvailable("notAvailable"),
        Available("available"),
        PreOrder("preOrder"),
        Unavailable("unavailable"),
        Staging("staging"),
        HideFromCache("hideFromCache"),
        ComingSoon("comingSoon"),
        HideFromCachePreorder("hideFromCachePreorder"),
        Unknown("unknown");

        companion object {
            /**
             * The search compares wire ids case-sensitively, so "Available" with a capital letter
             * matches nothing and yields Unknown instead of throwing.
             */
            fun fromId(id: String): Status = entries.find { it.id == id } ?: Unknown
        }
    }

    enum class Type(val id: String) {
        Show("show"),
        Album("album");

        companion object {
            /**
             * Any id other than exactly "show" defaults to Album, so a misspelled or new type
             * silently reads as an album.
             */
            fun fromId(id: String): Type = entries.find { it.id == id } ?: Album
        }
    }

    /**
     * The enum is parsed again on every call and never cached, and statusString keeps the value
     * exactly as received.
     */
    fun getStatusEnum(): Status = Status.fromId(statusString)
    fun getTypeEnum(): Type = Type.fromId(typeString)

    /** Venue name to display. Falls back to albumTitle if there is no venue name. */
    val venueName: String?
        get() = venue?.name ?: albumTitle

    /**
     * The nullable video format strings go straight to AudioFormat.fromTypes, so video formats are
     * expressed with the AudioFormat type.
     */
    fun getVideoFormats(): List<AudioFormat> = AudioFormat.fromTypes(videoFormatTypesStringList)
}
