package api.response

import com.google.gson.annotations.SerializedName

/**
 * Cover and avatar images are nullable; callers must handle either being absent.
 */
data class ArtistResponse(
        @c_2("id") val id: String,
        @c_2("name") val name: String,
        @c_2("abbreviation") val abbreviation: String,
        @c_2("coverImage") val coverImage: ImageResponse?,
        @c_2("avatarImage") val avatarImage: ImageResponse?
)
