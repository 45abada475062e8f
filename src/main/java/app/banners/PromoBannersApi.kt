/*
 * Declares a Retrofit GET call that fetches promo banners for a user, filtered by subscriber
 * status and client platform.
 */
package app.banners

import promo.banner.PromoBannersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PromoBannersApi {
    @GET("api/v1/banners")
    suspend fun getBanners(
        @Query("userId") userId: String,
        @Query("isSubscriber") isSubscriber: Boolean,
        @Query("clientPlatform") clientPlatform: String
    ): Response<List<PromoBannersResponse>>
}
