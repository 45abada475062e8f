package promo.banner

import kn.c_2

data class PromoBannerAction(
	@c_2("title")
	val title: String,
	@c_2("style")
	val styleString: String,
	@c_2("deepLink")
	val deepLink: String?
) {
	/**
	 * Recomputed on each read; unknown style strings resolve to Red.
	 */
	val style get() = PromoBannerStyle.findById(styleString)
}
