/*
 * Holds a promo banner payload mapped by Gson. The id, analytics event and type string are
 * declared non-null, and the text, date, image and action fields are nullable. The image and the
 * action are read from their own nested JSON objects.
 */
package promo.banner

import com.google.gson.annotations.SerializedName

data class PromoBannersResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("analyticsEvent")
    val analyticsEvent: String,
    @SerializedName("type")
    val typeString: String,
    @SerializedName("publishDate")
    val publishDate: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("venue")
    val venue: String?,
    @SerializedName("cityState")
    val cityState: String?,
    @SerializedName("showDate")
    val showDate: String?,
    @SerializedName("imageBgUrl")
    val imageBgUrl: PromoBannerImage?,
    @SerializedName("action")
    val action: PromoBannerAction?
) {
    /**
     * Resolved again on each read: "small" gives Small, and any other value gives Large.
     */
    val type get() = PromoBannerType.findById(typeString)
}
