package billing4

import result.ApiResult

/**
 * The result type is non-null, so the outcome is carried by the ApiResult.
 */
public interface PurchaseConsumer {
    /**
     * Consumes the in app purchase and returns a result.
     */
    public suspend fun consumePurchase(purchase: InAppPurchaseData): ApiResult<Void>
}
