package billing4

/**
 * Offer data required to process an in app purchase.
 */
public data class BillingOfferData(
    val artist: String,
    val sku: String,
    val skuId: String?,
    val costPlanID: String,
    val price: Double,
)
