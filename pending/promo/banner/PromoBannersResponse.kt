package promo.banner

import kn.c_2

data class PromoBannersResponse(
    @c_2("id")
    val id: String,
    @c_2("analyticsEvent")
    val analyticsEvent: String,
    @c_2("type")
    val typeString: String,
    @c_2("publishDate")
    val publishDate: String?,
    @c_2("title")
    val title: String?,
    @c_2("subTitle")
    val subTitle: String?,
    @c_2("venue")
    val venue: String?,
    @c_2("cityState")
    val cityState: String?,
    @c_2("showDate")
    val showDate: String?,
    @c_2("imageBgUrl")
    val imageBgUrl: PromoBannerImage?,
    @c_2("action")
    val action: PromoBannerAction?
) {
    /**
     * Recomputed on every read, not stored; an unrecognised type string becomes Large rather than
     * failing.
     */
    val type get() = PromoBannerType.findById(typeString)
}
