package billing4

import kotlinx.coroutines.Deferred

import result.ApiResult

interface SubscriptionRepository {
    suspend fun getSubscription(): ApiResult<SubscriptionResponse>
    suspend fun submitReceipt(receipt: SubscriptionReceipt): ApiResult<Void?>
    suspend fun getGooglePlaySubscriptions(): ApiResult<List<SubscriptionResponse>>
    suspend fun endTrial(): ApiResult<Void?>
    suspend fun getSubscriptionPlans(planType: PlanType? = null): ApiResult<List<Plan>>
    /**
     * This is not suspending, unlike the rest; its result comes back through a Deferred.
     */
    fun restoreGooglePlayReceipts(receipts: List<SubscriptionReceipt>): Deferred<ApiResult<Void?>>
}
