/*
 * Routes a failed purchase update to one of two manager handlers, depending on whether the update
 * carried a purchase list.
 */
package app.billing3

import billing2.Purchase2
import kotlinx.coroutines.CoroutineScope

class OnPurchasesUpdateErrorCoroutine(
    private val purchases: List<Purchase2>?,
    private val manager: DefaultBillingManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only null takes this path; an empty list still goes to listener error notification
        // below.
        if (purchases == null) {
            manager.runHandleEmptyPurchases(BillingError.Purchase)
        } else {
            manager.runNotifyListenersByError(purchases)
        }
    }
}
