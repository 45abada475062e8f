package promobanners

import promo.banner.PromoBannersResponse
import result.ApiResult

/** The promo banners shown to a user, by subscriber status and client platform. */
interface PromoBannersServiceContract {
    suspend fun getPromoBanners(
        userId: String,
        isSubscriber: Boolean,
        clientPlatform: String
    ): ApiResult<List<PromoBannersResponse>>
}
