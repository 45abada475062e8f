package billing2

import androidx.activity.ComponentActivity
import net.bravatec.billingwrapper.Result

/**
 * Every call suspends and returns a Result, failed when the billing client could not answer.
 */
interface BillingWrapper {
    fun connect(delegate: PurchaseListener, activity: ComponentActivity)
    suspend fun launchPurchaseFlow(
        skuDetails: SkuDetails2,
        upgradePayload: SkuDetailsPayload?
    ): Result<BillingResponseCode>

    suspend fun processPurchases(purchases: List<Purchase2>): Result<BillingResponseCode>
    suspend fun queryPurchases(): Result<List<Purchase2>>
    suspend fun queryPurchaseHistory(): Result<List<Purchase2>>
    suspend fun querySkuDetails(sku: List<String>): Result<List<SkuDetails2>>
    suspend fun queryPriceDetails(sku: List<String>): Result<List<SkuDetails2>>
}
