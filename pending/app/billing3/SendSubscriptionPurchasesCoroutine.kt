/*
 * Builds one receipt for each SKU, pairing it with its purchase's token. It then submits every
 * receipt through the manager's subscription service as a separate async child of the caller's
 * scope.
 */
package app.billing3

import result.ApiResult
import billing2.Purchase2
import billing4.SubscriptionReceipt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SendSubscriptionPurchasesCoroutine(private val purchases: List<Purchase2>, private val
manager: DefaultBillingManager) : suspend (CoroutineScope) -> Boolean {
    // Sends one receipt per SKU concurrently; true only if every request succeeded
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Example: purchase A with SKUs x and y and purchase B with SKU z yield
        // [[x,tokenA],[y,tokenA]] and [[z,tokenB]], which flatten to three receipts.
        val destination = ArrayList<List<SubscriptionReceipt>>(purchases.size)
        for (item in purchases) {
            val skus = item.getSkus()
            val subDestination = ArrayList<SubscriptionReceipt>(skus.size)
            for (sku in skus) {
                val subDestinationItem = SubscriptionReceipt(sku, item.getPurchaseToken())
                subDestination.add(subDestinationItem)
            }
            destination.add(subDestination)
        }
        val flatSubList = destination.flatten()
        val locSubList = ArrayList<Deferred<ApiResult<Void>>>(flatSubList.size)
        for (item in flatSubList) {
            // Every submission is started before any of them is awaited, so the requests run
            // concurrently.
            val locSubListItem =
                scope.async(block = SendSubscriptionTokenCoroutine(manager, item)::invoke)
            locSubList.add(locSubListItem)
        }
        // If a request throws, awaitAll rethrows the exception instead of counting it as false.
        // With no receipts, all() on the empty list returns true.
        return awaitAll(*locSubList.toTypedArray()).all { it.isSuccess() }
    }
}
