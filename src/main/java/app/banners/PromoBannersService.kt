/*
 * Implements the promo banner contract by passing the caller's three values to the Retrofit API
 * and returning the response through RetrofitResponseUtils as an ApiResult.
 */
package app.banners

import app.apiresult.RetrofitResponseUtils
import promo.banner.PromoBannersResponse
import promobanners.PromoBannersServiceContract
import result.ApiResult

class PromoBannersService(private val service: PromoBannersApi) : PromoBannersServiceContract {

    override suspend fun getPromoBanners(
        userId: String,
        isSubscriber: Boolean,
        clientPlatform: String
    ): ApiResult<List<PromoBannersResponse>> =
        RetrofitResponseUtils.execute("get promo banners") {
            // The arguments become query parameters unchanged, and the label is passed to the
            // helper.
            service.getBanners(
                userId = userId,
                isSubscriber = isSubscriber,
                clientPlatform = clientPlatform
            )
        }.await()
}
