/*
 * Predicate that accepts an offer whose SKU value appears in the given list, with the same logic
 * as PurchaseSkuFilter.
 */
package app.billing3

import billing4.BillingOfferData

class PurchaseSkuFilterAlt(private val skus: List<String>) : Function1<BillingOfferData, Boolean> {
    override fun invoke(offerData: BillingOfferData): Boolean {
        return skus.contains(offerData.skuValue)
    }
}
