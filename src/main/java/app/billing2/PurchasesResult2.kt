/*
 * Pairs a BillingResult with a purchase list that is never null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult2(val billingResult: BillingResult, val purchasesList: List<Purchase>) {
    /**
     * Labels the output PurchasesResult rather than the class's own name.
     */
    override fun toString(): String =
        "PurchasesResult(billingResult=$billingResult, purchasesList=$purchasesList)"
}
