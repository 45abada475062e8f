package billing3

import androidx.activity.ComponentActivity
import app.billing3.BillingListenerRegistry
import billing4.BillingOfferData
import kotlinx.coroutines.Deferred
import result.ApiResult

interface BillingManagerWrapper {

    /**
     * Must run before purchases are started, as it hands the activity to the billing service and
     * subscribes to its results.
     */
    fun connect(activity: ComponentActivity)

    fun getPurchases(): BillingListenerRegistry
    fun purchaseProduct(sku: String)

    fun getProductDetails(): BillingListenerRegistry

    /**
     * The success value carries no data; only whether the result succeeded or failed matters.
     */
    fun getPurchaseUpdates(): Deferred<ApiResult<Void?>>
    fun launchOffer(offer: BillingOfferData)

    fun getUserInfoListeners(): UserInfoListenerRegistry

    val isSubscriptionActive: Boolean

    fun purchaseSubscription(sku: String)

}
