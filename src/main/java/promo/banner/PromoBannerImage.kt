/*
 * Gson wrapper for a banner image URL, which may be null.
 */
package promo.banner

import com.google.gson.annotations.SerializedName

data class PromoBannerImage(
	@SerializedName("url")
	val url: String?
)
