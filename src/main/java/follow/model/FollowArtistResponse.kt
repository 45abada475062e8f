/*
 * Gson model mapping the JSON field artistId to a string.
 */
package follow.model

import com.google.gson.annotations.SerializedName

data class FollowArtistResponse(
    @SerializedName("artistId") val artistId: String
)
