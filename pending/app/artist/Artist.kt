package app.artist

import app.model.ImageInfo
import com.google.gson.annotations.SerializedName

/**
 * Fields are private, so callers read them only through the getters below.
 */
data class Artist(
    @c_2("id")
    private val id: String,
    @c_2("avatarImage")
    private val avatarImage: ImageInfo
) {
    fun getArtistId(): String {
        return id
    }

    fun getAvatar(): ImageInfo {
        return avatarImage
    }
}
