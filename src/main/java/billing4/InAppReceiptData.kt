package billing4

/**
 * Receipt data required to process an in app purchase.
 */
public data class InAppReceiptData(
    val offer: BillingOfferData,
    val purchase: BillingPurchaseData,
    val currency: String?,
)
