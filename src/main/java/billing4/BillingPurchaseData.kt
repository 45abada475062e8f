package billing4

/**
 * Purchase data required to process an in app purchase.
 */
public data class BillingPurchaseData(
    val token: String,
    val skus: List<String>,
    val purchaseState: Int,
    val purchaseTime: Long,
    val signature: String,
    val originalJson: String,
)
