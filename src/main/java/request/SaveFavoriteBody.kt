/*
 * Gson body saving a favourite release with its bookmark date.
 */
package request

import com.google.gson.annotations.SerializedName

data class SaveFavoriteBody(
    @SerializedName("releaseId") val releaseId: String,
    @SerializedName("bookmarkDate") val bookmarkDate: String
)
