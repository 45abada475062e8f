package billing4

import result.ApiResult
import app.apiresult.RetrofitResponseUtils
import kotlinx.coroutines.Deferred

public class DefaultSubscriptionService internal constructor(
private val service: SubscriptionApi,
) : SubscriptionRepository {
/**
 * Each call waits for the request to finish before returning; the result type allows null.
 */
override suspend fun userSubscription(): ApiResult<SubscriptionResponse>? {
return RetrofitResponseUtils.callAsync("") { service.getSubscription() }.await()
}
override suspend fun updateSubscription(subscriptionReceipt: SubscriptionReceipt): ApiResult<Void>? {
return RetrofitResponseUtils.callAsync("") { service.submitReceipt(subscriptionReceipt) }.await()
}
override suspend fun userSubscriptions(): ApiResult<out List<SubscriptionResponse>>? {
return RetrofitResponseUtils.callAsync("") { service.getGooglePlaySubscriptions() }.await()
}
override suspend fun endStripeTrial(): ApiResult<Void>? {
return RetrofitResponseUtils.callAsync("") { service.endTrial() }.await()
}
/**
 * A null plan type sends a null value to the API.
 */
override suspend fun getSubscriptionPlans(planType: PlanType?): ApiResult<out List<Plan>>? {
return RetrofitResponseUtils.callAsync("") { service.getSubscriptionPlans(planType?.value) }.await()
}
/**
 * Unlike the other calls, this one returns the Deferred without awaiting, so the caller decides
 * when to await.
 */
override fun restoreSubscriptionsAsync(receipts: List<SubscriptionReceipt>): Deferred<ApiResult<Void>> {
return RetrofitResponseUtils.callAsync("") { service.restoreGooglePlayReceipts(receipts) }
}
}
