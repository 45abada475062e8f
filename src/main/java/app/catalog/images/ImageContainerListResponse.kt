/*
 * Groups an artist's images; the JSON key id maps to artistId.
 */
package app.catalog.images

import com.google.gson.annotations.SerializedName

data class ImageContainerListResponse(
    @SerializedName("id")
    val artistId: String,
    @SerializedName("images")
    val images: List<ImageContainerResponse>,
)
