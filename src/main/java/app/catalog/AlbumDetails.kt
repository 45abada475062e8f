/*
 * Album title and release date read by Gson; each may be null.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class AlbumDetails(
    @SerializedName("albumTitle") val albumTitle: String?,
    @SerializedName("releaseDate") val releaseDate: String?
)
