/*
 * Gson fills an artist JSON object into these fields through their SerializedName keys.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Either image can be null when the JSON omits it.
 */
data class ArtistResponse(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("abbreviation") val abbreviation: String,
        @SerializedName("coverImage") val coverImage: ImageResponse?,
        @SerializedName("avatarImage") val avatarImage: ImageResponse?
)
