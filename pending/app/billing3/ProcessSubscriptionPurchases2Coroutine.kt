/*
 * Reports success on the manager's subscription SKU list when run as a coroutine block.
 */
package app.billing3

import kotlinx.coroutines.CoroutineScope

class ProcessSubscriptionPurchases2Coroutine(private val manager: DefaultBillingManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.subscriptionSkuList.onSuccess()
    }
}
