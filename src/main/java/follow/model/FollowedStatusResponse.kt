/*
 * Gson model mapping isFavorite and a nullable favoritedAt string from JSON.
 */
package follow.model

import com.google.gson.annotations.SerializedName

data class FollowedStatusResponse(
    @SerializedName("isFavorite") val isFavorite: Boolean,
    @SerializedName("favoritedAt") val favoritedAt: String?
)
