/*
 * Gson model of a save reply: a release id and favorite flag.
 */
package favorites

import com.google.gson.annotations.SerializedName

data class SaveFavoriteResponse(
    @SerializedName("releaseId") val releaseId: String,
    @SerializedName("isFavorite") val isFavorite: Boolean
)
