/*
 * Predicate that accepts an offer whose SKU value appears in the given SKU list.
 */
package app.billing3

import billing4.BillingOfferData

class PurchaseSkuFilter(private val skus: List<String>) : Function1<BillingOfferData, Boolean> {
    override fun invoke(offerData: BillingOfferData): Boolean {
        return skus.contains(offerData.skuValue)
    }
}
