/*
 * Adapts a billing service to the BillingManagerWrapper interface, mostly by passing calls and
 * listener registries straight through. It also tracks an activity through a weak reference and
 * registers its own listener on the service's free-trial listeners during connect. When that
 * listener reports success, the user's info is refreshed on an IO coroutine in the activity's
 * lifecycle scope, and registered user-info listeners are then notified on the main thread.
 * connect must run before any of this can happen.
 */
package billing3

import androidx.activity.ComponentActivity
import app.billing3.BillingListener
import app.billing3.BillingListenerRegistry
import app.billing3.BillingService
import billing4.BillingOfferData
import androidx.lifecycle.lifecycleScope
import app.preferences.UserPreferences
import app.subscription3.SubscriptionStatus
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Deferred
import result.ApiResult
import subscription.manager.SubscriptionManager2
import java.lang.ref.WeakReference
import subscription.provider.SubscriptionProvider

open class DefaultBillingManagerWrapper(
    private val billingManager: BillingService,
    private val subscriptionManager: SubscriptionManager2,
    private val subscriptionProvider: SubscriptionProvider,
    private val userStorage: UserPreferences,
) : BillingManagerWrapper {

    /**
     * Weak, so holding it never keeps a destroyed activity alive.
     */
    private var activityRef: WeakReference<ComponentActivity>? = null

    private val activity: ComponentActivity?
        get() = activityRef?.get()

    private val userInfoListeners = UserInfoCompositeListener()

    /**
     * Read again on every purchaseSubscription call, so it reflects the current subscription
     * status.
     */
    private val isTrialTier: Boolean
        get() = subscriptionProvider.getSubscription().status == SubscriptionStatus.Trial

    private fun sendUserInfoRequest() {
        // Skipped when connect was never called or the activity has been collected, so listeners
        // are then not notified.
        activity?.let { activity ->
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val userGuid = userStorage.userId
                subscriptionManager.refreshUserInfo(userGuid)
                // Listeners are notified only after the refresh call returns, and on the main
                // thread.
                withContext(Dispatchers.Main) {
                    userInfoListeners.onUserInfoChanged()
                }
            }
        }
    }

    private val purchasesListener: BillingListener = object : BillingListener {
        override fun onSuccess() {
            sendUserInfoRequest()
        }

        override fun onError(error: BillingListener.BillingError) {
            Logger.Log2.log("onPurchasesUpdateError with $error")
        }
    }

    override fun connect(activity: ComponentActivity) {
        activityRef = WeakReference(activity)
        billingManager.connect(activity)
        // Successful results from the free-trial listeners trigger the user-info refresh.
        billingManager.freeTrialListeners.addListener(purchasesListener)
    }

    override fun getPurchases(): BillingListenerRegistry {
        return billingManager.purchaseListeners
    }

    override fun purchaseProduct(sku: String) {
        billingManager.purchase(sku)
    }

    override fun getProductDetails(): BillingListenerRegistry {
        return billingManager.freeTrialListeners
    }

    override fun getPurchaseUpdates(): Deferred<ApiResult<Void?>> {
        return billingManager.resultFlow
    }

    override fun isSubscriptionActive(): Boolean = subscriptionProvider.getSubscription().isActive()

    override fun launchOffer(offer: BillingOfferData) {
        billingManager.purchaseOffer(offer)
    }

    override fun getUserInfoListeners(): UserInfoListenerRegistry {
        return userInfoListeners
    }

    override fun purchaseSubscription(sku: String) {
        billingManager.purchaseWithFreeTrial(
            isTrialTier,
            sku
        )
    }
}
