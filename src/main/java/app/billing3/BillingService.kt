package app.billing3

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.Flow
import billing4.BillingOfferData
import result.ApiResult

interface BillingService {
    /**
     * The Void payload means each result reports only success or failure, never data.
     */
    val resultFlow: Flow<ApiResult<Void>>
    /**
     * Purchase and free-trial outcomes go to separate registries, so listen on the one matching
     * the call made.
     */
    val purchaseListeners: BillingListenerRegistry
    val freeTrialListeners: BillingListenerRegistry

    fun connect(activity: ComponentActivity)
    fun purchase(sku: String)
    fun purchaseWithFreeTrial(isFreeTrial: Boolean, sku: String)
    fun purchaseOffer(offer: BillingOfferData)
}
