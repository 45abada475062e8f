/*
 * Passed to launchPurchaseFlow as upgradePayload. It bundles the product, a purchase token and a
 * replacement mode.
 */
package billing2

data class SkuDetailsPayload(
    val skuDetails: SkuDetails2,
    val purchaseToken: String,
    val mode: ReplacementMode
)
