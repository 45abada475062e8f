/*
 * Submits one subscription receipt through the manager's subscription service and returns its API
 * result. It is shaped as a coroutine block so it can be passed to async.
 */
package app.billing3

import result.ApiResult
import billing4.SubscriptionReceipt
import kotlinx.coroutines.CoroutineScope

class SendSubscriptionTokenCoroutine(private val manager: DefaultBillingManager, private val
receipt: SubscriptionReceipt) : suspend (CoroutineScope) -> ApiResult<Void> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Void> {
        return manager.subscriptionService.submitReceipt(receipt)
    }
}
