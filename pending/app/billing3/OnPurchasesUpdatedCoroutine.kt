/*
 * Handles a successful purchase update by keeping only the purchases that report themselves as
 * purchased and handing them to the manager for processing.
 */
package app.billing3

import billing2.Purchase2
import kotlinx.coroutines.CoroutineScope

class OnPurchasesUpdatedCoroutine(
    private val purchases: List<Purchase2>?,
    private val manager: DefaultBillingManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null and empty lists both go to the empty-purchases handler, with no error attached.
        if (purchases.isNullOrEmpty()) {
            manager.runHandleEmptyPurchases(null)
        } else {
            val filteredPurchases = ArrayList<Purchase2>(purchases.size)
            for (purchase in purchases) {
                if (purchase.isPurchased()) {
                    val destination = filteredPurchases
                    destination.add(purchase)
                }
            }
            // This list can be empty if no purchase passed the check, and it still goes to
            // processing rather than to the empty-purchases handler.
            manager.runProcessPurchases(filteredPurchases)
        }
    }
}
