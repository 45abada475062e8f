/*
 * Implements the subscription repository by passing each call to SubscriptionApi through
 * RetrofitResponseUtils.execute. Suspending methods await the returned Deferred, so callers get an
 * ApiResult directly.
 */
package billing4

import result.ApiResult
import app.apiresult.RetrofitResponseUtils
import kotlinx.coroutines.Deferred

public class DefaultSubscriptionService internal constructor(
private val service: SubscriptionApi,
) : SubscriptionRepository {
override suspend fun getSubscription(): ApiResult<SubscriptionResponse> {
return RetrofitResponseUtils.execute("") { service.getSubscription() }.await()
}
override suspend fun submitReceipt(receipt: SubscriptionReceipt): ApiResult<Void?> {
return RetrofitResponseUtils.execute("") { service.submitReceipt(receipt) }.await()
}
override suspend fun getGooglePlaySubscriptions(): ApiResult<List<SubscriptionResponse>> {
return RetrofitResponseUtils.execute("") { service.getGooglePlaySubscriptions() }.await()
}
override suspend fun endTrial(): ApiResult<Void?> {
return RetrofitResponseUtils.execute("") { service.endTrial() }.await()
}
override suspend fun getSubscriptionPlans(planType: PlanType?): ApiResult<List<Plan>> {
// A null planType sends null to the API, because the safe call skips reading value.
return RetrofitResponseUtils.execute("") { service.getSubscriptionPlans(planType?.value) }.await()
}
/**
 * Not suspending: the Deferred is returned without being awaited, so the caller must await it to
 * get the ApiResult.
 */
override fun restoreGooglePlayReceipts(receipts: List<SubscriptionReceipt>): Deferred<ApiResult<Void?>> {
return RetrofitResponseUtils.execute("") { service.restoreGooglePlayReceipts(receipts) }
}
}
