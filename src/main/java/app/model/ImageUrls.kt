/*
 * Builds image request URLs by appending size-variant and pixel-density query parameters.
 */
package app.model

import android.net.Uri

//Utils for image URLs processing
class ImageUrls {
    enum class ImageVariant(val value: String) {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large")
    }

    companion object {
        /**
         * Returns null for a blank url. Otherwise the parameters are appended without removing
         * existing ones, e.g. "a.jpg", MEDIUM, 2.0f gives "a.jpg?variant=medium&dpr=2.0".
         */
        fun buildImageUrl(url: String, variant: ImageVariant, scale: Float): String? {
            return if (url.isNotBlank()) {
                Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("variant", variant.value)
                    .appendQueryParameter("dpr", scale.toString())
                    .build()
                    .toString()
            } else null
        }
    }
}
