/*
 * Purchase2 built from a library Purchase. isPurchased is computed from purchaseState on each
 * read, not stored, so it always matches purchaseState.
 */
package billing2

import com.android.billingclient.api.Purchase

data class RegularPurchase(
    override val skus: List<String>,
    override val purchaseToken: String,
    override val purchaseState: Int,
    override val purchaseTime: Long,
    override val signature: String,
    override val originalJson: String,
) : Purchase2 {
    override val isPurchased: Boolean
        get() = purchaseState == Purchase.PurchaseState.PURCHASED
}
