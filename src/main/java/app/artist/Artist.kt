/*
 * Gson-mapped artist record: the private id and avatarImage fields are filled from the matching
 * JSON keys and read only through the two getters.
 */
package app.artist

import app.model.ImageInfo
import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("id")
    private val id: String,
    @SerializedName("avatarImage")
    private val avatarImage: ImageInfo
) {
    fun getArtistId(): String {
        return id
    }

    fun getAvatar(): ImageInfo {
        return avatarImage
    }
}
