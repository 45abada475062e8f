/*
 * Gson model of a response holding only the isFavorite flag.
 */
package favorites

import com.google.gson.annotations.SerializedName

data class FavoriteStatusResponse(
    @SerializedName("isFavorite") val isFavorite: Boolean
)
