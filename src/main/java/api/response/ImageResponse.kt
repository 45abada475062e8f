/*
 * Wraps an image object whose only field read is its url string.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ImageResponse(
        @SerializedName("url") val url: String
)
