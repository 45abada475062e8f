/*
 * Pairs a BillingResult with a SKU details list that may be null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
