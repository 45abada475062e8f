/*
 * Media is a parcelable push view holding a required url plus optional alt text and style, and its
 * companion converts it to and from JSON under the short keys "ul", "at" and "s".
 */
package com.salesforce.marketingcloud.pushmodels.data

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * @property [altText] The alt text description of the media.
 * @property [url] The url of the media.
 * @property [style] The styling information of the media.
 */
@Parcelize
data class Media(
    val url: String,
    val altText: Text? = null,
    override val style: Style? = null,
    override val actions: List<Action>? = listOf(),
) : PushView, Parcelable {

    companion object {
        fun parseJson(Object: JSONObject): Media {
            val url = Object.optString("ul")

            // A missing "ul" key and an empty url both throw MissingFieldException.
            if (url.isEmpty()) throw MissingFieldException("ul")

            val altText = Object.optJSONObject("at")?.let { Text.parseJson(it) }

            val style = Object.optJSONObject("s")?.let { Style.fromJson(it) }

            // Actions are not read from JSON, so parsed media keep the default empty list.
            return Media(
                url = url,
                altText = altText,
                style = style,
            )
        }

        fun toJson(media: Media): JSONObject {
            return JSONObject().apply {
                put("ul", media.url)
                media.altText?.let { put("at", Text.toJson(it)) }
                // Unlike alt text, "s" is always put, but JSONObject.put with a null value removes
                // the key, so a null style leaves it absent.
                put("s", media.style?.let { Style.toJson(it) })
            }
        }
    }

    override fun toString(): String {
        return "Media(url=$url, altText=$altText, style=$style, action=$actions)"
    }
}
