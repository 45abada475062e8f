package api.response

import com.google.gson.annotations.SerializedName

import app.model.Venue

/**
 * Only the dates, album fields, mainImage and artist may be null; statusString stays an unparsed
 * string.
 */
data class SXMReleaseResponse(
        @c_2("id") val id: String,
        @c_2("type") val typeString: String,
        @c_2("status") val statusString: String,
        @c_2("title") val title: String,
        @c_2("performanceDate") val performanceDate: String?,
        @c_2("publishedAt") val publishedAt: String?,
        @c_2("albumTitle") val albumTitle: String?,
        @c_2("albumAbbreviation") val albumAbbreviation: String?,
        @c_2("albumReleaseDate") val albumReleaseDate: String?,
        @c_2("coverImageUrl") val coverImageUrl: String,
        @c_2("venue") val venue: Venue,
        @c_2("mainImage") val mainImage: ImageResponse?,
        @c_2("hasVideoOnDemand") val hasVideoOnDemand: Boolean,
        @c_2("artist") val artist: ArtistResponse?
) {
    // Maps typeString to its ReleaseType; throws NoSuchElementException for an unknown type.
    val releaseType: ReleaseType get() = ReleaseType.values().first { typeString == it.id }

    /**
     * Ids match typeString exactly and case-sensitively, so "Show" would not map to Show.
     */
    enum class ReleaseType(val id: String) {
        Show("show"),
        Album("album")
    }
}
