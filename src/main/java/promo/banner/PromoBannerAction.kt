/*
 * Holds a banner action mapped by Gson; style turns the raw style string into a PromoBannerStyle
 * on each read.
 */
package promo.banner

import com.google.gson.annotations.SerializedName

data class PromoBannerAction(
	@SerializedName("title")
	val title: String,
	@SerializedName("style")
	val styleString: String,
	@SerializedName("deepLink")
	val deepLink: String?
) {
	val style get() = PromoBannerStyle.findById(styleString)
}
