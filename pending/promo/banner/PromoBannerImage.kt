package promo.banner

import kn.c_2

/**
 * No fallback image is chosen here when url is null.
 */
data class PromoBannerImage(
	@c_2("url")
	val url: String?
)
