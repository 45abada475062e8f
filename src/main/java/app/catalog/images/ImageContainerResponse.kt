/*
 * Describes one image by its type, variant and scale strings plus its URL, as read by Gson.
 */
package app.catalog.images

import com.google.gson.annotations.SerializedName

data class ImageContainerResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("variant")
    val variant: String,
    @SerializedName("scale")
    val scale: String,
    @SerializedName("url")
    val url: String
)
