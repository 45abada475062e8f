/*
 * Retrofit endpoints under the me/subscriptions path: read the subscription, submit or restore
 * Google Play receipts, end a Stripe trial and list Google Play plans. Each call suspends and
 * returns the raw Response, so callers must check the HTTP status and body themselves.
 */
package billing4

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A null planType leaves the query parameter out, so no filter is sent. The Void? results carry
 * only success or failure in the Response status.
 */
interface SubscriptionApi {

    // GET api/v1/me/subscriptions
    @GET("/api/v1/me/subscriptions")
    suspend fun getSubscription(): Response<SubscriptionResponse>

    // POST api/v1/me/subscriptions/google-play
    @POST("/api/v1/me/subscriptions/google-play")
    suspend fun submitReceipt(@Body receipt: SubscriptionReceipt): Response<Void?>

    // GET api/v1/me/subscriptions/google-play
    @GET("/api/v1/me/subscriptions/google-play")
    suspend fun getGooglePlaySubscriptions(): Response<List<SubscriptionResponse>>

    // POST api/v1/me/subscriptions/stripe/end-trial
    @POST("/api/v1/me/subscriptions/stripe/end-trial")
    suspend fun endTrial(): Response<Void?>

    // GET api/v1/me/subscriptions/plans/google-play
    @GET("/api/v1/me/subscriptions/plans/google-play")
    suspend fun getSubscriptionPlans(@Query("planType") planType: String? = null): Response<List<Plan>>

    // POST api/v1/me/subscriptions/google-play/restore
    @POST("/api/v1/me/subscriptions/google-play/restore")
    suspend fun restoreGooglePlayReceipts(@Body receipts: List<SubscriptionReceipt>): Response<Void?>
}
