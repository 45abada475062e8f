/*
 * Holds a release that Gson parses, with type and status kept as raw strings and dates left as
 * unparsed, often nullable strings. The venue key maps straight into the app's Venue model. The
 * type becomes an enum only when releaseType is read, so a bad type fails at that point and not at
 * parse time.
 */
package api.response

import com.google.gson.annotations.SerializedName

import app.model.Venue

data class SXMReleaseResponse(
        @SerializedName("id") val id: String,
        @SerializedName("type") val typeString: String,
        @SerializedName("status") val statusString: String,
        @SerializedName("title") val title: String,
        @SerializedName("performanceDate") val performanceDate: String?,
        @SerializedName("publishedAt") val publishedAt: String?,
        @SerializedName("albumTitle") val albumTitle: String?,
        @SerializedName("albumAbbreviation") val albumAbbreviation: String?,
        @SerializedName("albumReleaseDate") val albumReleaseDate: String?,
        @SerializedName("coverImageUrl") val coverImageUrl: String,
        @SerializedName("venue") val venue: Venue,
        @SerializedName("mainImage") val mainImage: ImageResponse?,
        @SerializedName("hasVideoOnDemand") val hasVideoOnDemand: Boolean,
        @SerializedName("artist") val artist: ArtistResponse?
) {
    // Maps typeString to its ReleaseType; throws NoSuchElementException for an unknown type.
    val releaseType: ReleaseType get() = ReleaseType.values().first { typeString == it.id }

    /**
     * Each constant's id must equal the raw type string exactly, case included, for releaseType to
     * match it.
     */
    enum class ReleaseType(val id: String) {
        Show("show"),
        Album("album")
    }
}
