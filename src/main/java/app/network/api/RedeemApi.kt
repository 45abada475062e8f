package app.network.api

import app.catalog2.ShowRedemptionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Redeems a ticket code for the signed-in user on the legacy API (ShowRedemptionRepository). */
interface RedeemApi {
    @GET("secureApi.aspx?method=user.redeemCode")
    fun redeem(@Query("user") userId: String, @Query("token") token: String, @Query("code") code: String): Single<ShowRedemptionResponse>
}
