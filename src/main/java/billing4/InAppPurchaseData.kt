package billing4

/**
 * Purchase data required to process an in app purchase.
 */
public data class InAppPurchaseData(
    val costPlanId: String,
    val sku: String,
    val skuID: String?,
    val json: String,
    val currency: String?,
)
