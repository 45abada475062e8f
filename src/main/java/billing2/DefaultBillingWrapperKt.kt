/*
 * Converts billing library values into this package's types: replacement modes into integer codes,
 * numeric response codes into BillingResponseCode, and purchases and product details into
 * RegularPurchase and RegularSkuDetails. All are stateless mappings.
 */
package billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

/**
 * Codes do not follow enum order: DEFERRED maps to 6, CHARGE_FULL_PRICE to 5, and no mode maps to
 * 4.
 */
internal fun ReplacementMode.replacementMode() = this.let {
    when (this) {
        ReplacementMode.WITH_TIME_PRORATION -> 1
        ReplacementMode.CHARGE_PRORATED_PRICE -> 2
        ReplacementMode.WITHOUT_PRORATION -> 3
        ReplacementMode.DEFERRED -> 6
        ReplacementMode.CHARGE_FULL_PRICE -> 5
    }
}

/**
 * Any code not listed, for example 3, falls to COMMON_ERROR.
 */
internal fun BillingResult.toErrorCode() =
    when (this.responseCode) {
        0 -> BillingResponseCode.OK
        1 -> BillingResponseCode.USER_CANCELED
        2 -> BillingResponseCode.SERVICE_UNAVAILABLE
        4 -> BillingResponseCode.ITEM_UNAVAILABLE
        7 -> BillingResponseCode.ITEM_ALREADY_OWNED
        12 -> BillingResponseCode.NETWORK_ERROR
        else -> BillingResponseCode.COMMON_ERROR
    }

internal fun List<Purchase>.toPurchases(): List<Purchase2> = this.map {
    RegularPurchase(
        it.products,
        it.purchaseToken,
        it.purchaseState,
        it.purchaseTime,
        it.signature,
        it.originalJson,
    )
}

/**
 * Price and currency stay null, and one unknown product type throws, failing the whole list.
 */
internal fun List<ProductDetails>.toSkuDetails(): List<SkuDetails2> = this.map {
    RegularSkuDetails(it.productId, it.productType.toSkuDetailsType())
}

private fun String.toSkuDetailsType(): SkuType =
    when (this) {
        "inapp" -> SkuType.InApp
        "subs" -> SkuType.Subscription
        else -> throw (IllegalArgumentException("Cannot convert skuType $this into SkuDetailsType"))
    }
