/*
 * Reports a token-sending failure on the manager's in-app SKU list when run as a coroutine block.
 */
package app.billing3

import kotlinx.coroutines.CoroutineScope

class ProcessInAppPurchases4Coroutine(private val manager: DefaultBillingManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.inAppSkuList.onError(BillingError.SendToken)
    }
}
