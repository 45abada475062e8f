/*
 * Image reference that Gson parses from a single url key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ImageInfo(
    @SerializedName("url")
    val url: String
)
