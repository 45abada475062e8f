package app.billing2

import app.deferred.createDeferred
import app.billing2.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams

/**
 * Acknowledges a purchase.
 * @param params the acknowledge params.
 * @return the billing result.
 */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgeParams): BillingResult {
    // Each wrapper turns a callback into a suspend call. The callback completes the deferred, and
    // await suspends until that happens. There is no timeout, so a callback that never fires
    // leaves the caller suspended.
    val deferred = createDeferred<BillingResult>()
    a(params) { billingResult ->
        deferred.complete(billingResult)
    }
    return deferred.await()
}

/**
 * Consumes a purchase.
 * @param params the consume params.
 * @return the result of the consume call.
 */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val deferred = createDeferred<ConsumeResult>()
    // The callback's second value is kept as ConsumeResult.purchaseToken, next to its
    // BillingResult.
    b(params) { billingResult, consumeResult ->
        deferred.complete(ConsumeResult(billingResult, consumeResult))
    }
    return deferred.await()
}

/**
 * Queries product details.
 * @param params the query params.
 * @return the result of product details.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = createDeferred<ProductDetailsResult>()
    // The callback's list, despite its skuDetailsList name, becomes
    // ProductDetailsResult.productDetailsList.
    i(params) { billingResult, skuDetailsList ->
        deferred.complete(ProductDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.await()
}

/**
 * Queries the purchase history by sku type.
 * @param skuType the sku type.
 * @return the result of the purchase history.
 */
@Deprecated("Use [BillingClient.queryPurchaseHistory(QueryPurchaseHistoryParams)] instead")
suspend fun BillingClient.queryPurchaseHistoryByType(skuType: String): PurchaseHistoryResult {
    val deferred = createDeferred<PurchaseHistoryResult>()
    // This follows the same pattern as queryPurchaseHistory, but takes a plain sku type string
    // instead of params.
    j(skuType) { billingResult, purchaseHistoryRecordList ->
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
    return deferred.await()
}

/**
 * Queries the purchase history.
 * @param params the query params.
 * @return the result of the purchase history.
 */
suspend fun BillingClient.queryPurchaseHistory(params: ProductTypeParams): PurchaseHistoryResult {
    val deferred = createDeferred<PurchaseHistoryResult>()
    k(params) { billingResult, purchaseHistoryRecordList ->
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
    return deferred.await()
}

/**
 * Queries purchases by sku type.
 * @param skuType the sku type.
 * @return the result of purchases.
 */
@Deprecated("Use [BillingClient.queryPurchasesAsync(QueryPurchasesParams)] instead")
suspend fun BillingClient.queryPurchasesByType(skuType: String): PurchasesResult2 {
    val deferred = createDeferred<PurchasesResult2>()
    // The callback's list goes straight into PurchasesResult2, whose list must be non-null.
    l(skuType) { billingResult, purchasesList ->
        deferred.complete(PurchasesResult2(billingResult, purchasesList))
    }
    return deferred.await()
}

/**
 * Queries purchases.
 * @param params the purchase query params.
 * @return the result of purchases.
 */
suspend fun BillingClient.queryPurchases(params: ProductTypeOptions): PurchasesResult2 {
    val deferred = createDeferred<PurchasesResult2>()
    m(params) { billingResult, purchasesList ->
        deferred.complete(PurchasesResult2(billingResult, purchasesList))
    }
    return deferred.await()
}

/**
 * Queries sku details.
 * @param params the query params.
 * @return the result of sku details.
 */
@Deprecated("Use [BillingClient.queryProductDetails] instead")
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = createDeferred<SkuDetailsResult>()
    // The result keeps a nullable list, so null and empty both reach the caller unchanged.
    n(params) { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.await()
}
