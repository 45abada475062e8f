/*
 * Runs one-time offer and subscription purchases through a billing wrapper, sends the resulting
 * receipts to backend services and reports each outcome to two composite listeners. Callers call
 * connect with an activity first, then start a purchase. Starting a purchase records its SKU in
 * offers or subscriptionSkuIds before the flow launches, so later wrapper callbacks can be matched
 * back to it. Those callbacks run only while the held activity is at least CREATED, and they split
 * purchases into in-app and subscription groups by the recorded SKUs. Coroutines on the Main,
 * Default and IO dispatchers all read and change these pending lists.
 */
package app.billing3

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.billing.SkuPlanLookup
import billing2.BillingResponseCode
import billing2.BillingWrapper
import billing2.PurchaseListener
import billing2.Purchase2
import billing2.RegularSkuDetails
import billing2.ReplacementMode
import billing2.SkuDetails2
import billing2.SkuDetailsPayload
import billing2.SkuType
import billing4.BillingOfferData
import billing4.BillingPurchaseData
import billing4.InAppReceiptData
import billing4.SubscriptionReceipt
import billing4.SubscriptionRepository
import timber.log.Timber
import net.bravatec.billingwrapper.fold
import net.bravatec.billingwrapper.onFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.billingmanager.SubscriptionsNotFoundException
import net.bravatec.billingwrapper.BillingClientNotReadyException
import net.bravatec.billingwrapper.BillingWrapperResponseException
import net.bravatec.billingwrapper.GooglePlayServiceException
import result.ApiResult
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * Serves callers as a BillingService, the billing wrapper as its PurchaseListener, and itself as
 * the coroutine scope for all work it launches.
 */
class DefaultBillingManager(private val billingWrapper: BillingWrapper,
                            private val subscriptionService: SubscriptionRepository,
                            private val inAppPurchaseManager: PurchaseProcessor,
                            private val subscriptionTierProvider: SkuPlanLookup) : BillingService, PurchaseListener, CoroutineScope {

    /**
     * Held weakly so the manager does not keep the activity alive; if it is cleared or was never
     * set, launchWhenCreated runs nothing.
     */
    private var activityWeak: WeakReference<ComponentActivity>? = null
    /**
     * Handed out by getPurchaseListeners and notified with the results of offer purchases.
     */
    private val inAppSkuList = CompositeBillingListener(SkuType.InApp.name)
    /**
     * Handed out by getFreeTrialListeners and notified with the results of subscription purchases
     * and empty updates.
     */
    private val subscriptionSkuList = CompositeBillingListener(SkuType.Subscription.name)
    /**
     * Offers whose purchase was started and not yet handled; adding the same offer twice makes
     * buildReceipts produce one receipt per entry.
     */
    private val offers = mutableListOf<BillingOfferData>()
    private val subscriptionSkuIds = mutableListOf<String>()
    /**
     * A SupervisorJob, so one failed child coroutine does not cancel the scope or its other
     * children.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Must run before any purchase; without it activityWeak stays null and every lifecycle-bound
     * launch is skipped.
     */
    override fun connect(activity: ComponentActivity) {
        activityWeak = WeakReference(activity)
        billingWrapper.connect(this, activity)
    }

    override fun getPurchaseListeners(): BillingListenerRegistry {
        return inAppSkuList
    }

    /**
     * Forces CHARGE_FULL_PRICE whenever an active subscription exists, whereas
     * purchaseWithFreeTrial passes null so the mode is worked out from plans.
     */
    override fun purchase(sku: String) {
        subscriptionSkuIds.add(sku)
        purchaseSubscription(false, RegularSkuDetails(sku, SkuType.Subscription), ReplacementMode.CHARGE_FULL_PRICE)
    }

    override fun getFreeTrialListeners(): BillingListenerRegistry {
        return subscriptionSkuList
    }

    /**
     * Restores existing purchases. A failed query returns its exception, and null or empty
     * purchases return SubscriptionsNotFoundException. Otherwise each SKU of each purchase becomes
     * one receipt; for example, a purchase with SKUs [a, b] and token T yields receipts (a,T) and
     * (b,T), and the backend result is returned.
     */
    override fun getResultFlow(): Deferred<ApiResult<Void?>> = async {
        val subscriptionsResultFlow = billingWrapper.queryPurchases()

        val purchases = subscriptionsResultFlow.getExceptionOrNull()?.let {
            Timber.e(it, "Failed to restore subscriptions")
            return@async ApiResult.ExceptionError(it)
        } ?: subscriptionsResultFlow.getOrNull()

        purchases?.isNotEmpty()?.let { hasPurchases ->
            if (hasPurchases) {
                subscriptionService.restoreGooglePlayReceipts(purchases.flatMap { purchase ->
                    purchase.skus.map {
                        SubscriptionReceipt(it, purchase.purchaseToken)
                    }
                }).await()
            } else {
                ApiResult.ExceptionError(SubscriptionsNotFoundException())
            }
        } ?: ApiResult.ExceptionError(SubscriptionsNotFoundException())
    }

    override fun purchaseOffer(offer: BillingOfferData) {
        offers.add(offer)
        val skuDetails = RegularSkuDetails(offer.sku, SkuType.InApp)
        purchaseInApp(skuDetails)
    }

    override fun purchaseWithFreeTrial(isFreeTrial: Boolean, sku: String) {
        subscriptionSkuIds.add(sku)
        purchaseSubscription(isFreeTrial, RegularSkuDetails(sku, SkuType.Subscription), null)
    }

    /**
     * A successful update with no purchases still reports success to subscription listeners,
     * provided a subscription SKU is pending.
     */
    override fun onPurchasesUpdated(purchases: List<Purchase2>?) {
        launchWhenCreated {
            if (purchases.isNullOrEmpty()) {
                handleEmptyPurchases(null)
            } else {
                processPurchases(purchases)
            }
        }
    }

    /**
     * With no purchases the error goes to subscription listeners. Otherwise only listeners whose
     * pending SKUs match get it, and those SKUs are dropped from the pending lists.
     */
    override fun onPurchaseError(errorCode: BillingResponseCode, purchases: List<Purchase2>?) {
        Timber.w("Failed to purchase with errorCode $errorCode")

        launchWhenCreated {
            if (purchases.isNullOrEmpty()) {
                handleEmptyPurchases(BillingListener.BillingError.Purchase)
            } else {
                notifyListenersByError(purchases)
            }
        }
    }

    /**
     * Reprocesses the purchase history through inAppPurchaseManager and passes it back to the
     * wrapper only if every result succeeded; a null history is skipped.
     */
    override fun onServiceDisconnected() {
        launch {
            billingWrapper.queryPurchaseHistory().fold({
                it ?: return@fold
                val results = inAppPurchaseManager.processPurchases(it)
                if (results.all { it.isSuccess() }) {
                    billingWrapper.processPurchases(it)
                }
            }, {
                Timber.e(it, "Failed to query in-app purchases")
            })
        }
    }

    /**
     * The block starts once the activity reaches CREATED and is cancelled if it is destroyed; with
     * no activity the returned job completes without running the block.
     */
    private fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            val activity = activityWeak?.get()
            activity?.repeatOnLifecycle(Lifecycle.State.CREATED, block)
        }
    }

    /**
     * In-app items replace nothing, so no replacement payload is passed.
     */
    private fun purchaseInApp(sku: SkuDetails2) {
        launchWhenCreated {
            billingWrapper.launchPurchaseFlow(sku, null).onFailure {
                Timber.e(it, "Failed to start in-app billingFlow")
                reportPurchaseFailure(it, sku)
            }
        }
    }


    /**
     * If replacementMode is null, it is computed from the active purchase and the plans of both skus.
     * If it is not null, the active purchase is replaced with the given replacementMode.
     */
    private fun purchaseSubscription(isFreeTrial: Boolean, skuDetails: SkuDetails2, replacementMode: ReplacementMode?) {
        // Only the first active purchase is considered, and its first SKU is treated as the one
        // being replaced.
        launchWhenCreated {
            billingWrapper.queryPurchases().fold({
                val purchase = it?.firstOrNull()?.let {
                    val oldSkuDetails = RegularSkuDetails(it.skus.first(), SkuType.Subscription)
                    val replacementModeToApply = replacementMode
                        ?: computeReplacementMode(isFreeTrial, skuDetails.sku, oldSkuDetails.sku)
                    // A null mode leaves the payload null, so the flow starts as a plain purchase
                    // rather than a replacement.
                    replacementModeToApply?.let { replacementMode ->
                        SkuDetailsPayload(oldSkuDetails, it.purchaseToken, replacementMode)
                    }
                }
                billingWrapper.launchPurchaseFlow(skuDetails, purchase).onFailure {
                    Timber.e(it, "Failed to start subscription billingFlow")
                    reportPurchaseFailure(it, skuDetails)
                }
            }, {
                Timber.e(it, "Failed to get subscription purchases")
                reportPurchaseFailure(it, skuDetails)
            })
        }
    }

    /**
     * Exceptions outside the three mapped types notify no listener. Mapped errors go to listeners
     * whose pending SKU matches, and that SKU is removed from the pending lists.
     */
    private fun reportPurchaseFailure(throwable: Throwable, skuDetails: SkuDetails2) {
        when (throwable) {
            is BillingWrapperResponseException -> BillingListener.BillingError.ItemNotFound
            is BillingClientNotReadyException -> BillingListener.BillingError.BillingClientNotReady
            is GooglePlayServiceException -> BillingListener.BillingError.GooglePlayNotConnected
            else -> null
        }?.let {
            collectSkuDetailsSkus(listOf(skuDetails)).forEach { listener -> listener.onError(it) }
        }
    }

    /**
     * Runs on IO and returns silently when no subscription purchase is pending; pending SKUs are
     * not cleared here.
     */
    private suspend fun handleEmptyPurchases(error: BillingListener.BillingError?) = withContext(Dispatchers.IO) {
        Timber.d("process empty purchases. Subscription skus %s", subscriptionSkuIds)
        if (subscriptionSkuIds.isEmpty()) return@withContext
        error?.let {
            subscriptionSkuList.onError(it)
        } ?: subscriptionSkuList.onSuccess()
    }

    /**
     * Resolving the listeners also removes the matched SKUs from offers and subscriptionSkuIds.
     */
    private suspend fun notifyListenersByError(purchases: List<Purchase2>) = withContext(Dispatchers.IO) {
        collectPurchasedSkus(purchases).forEach {
            it.onError(BillingListener.BillingError.Purchase)
        }
    }

    /**
     * Keeps list's order and duplicates, dropping only entries that no purchase contains.
     */
    private fun filterSkusByPurchases(list: List<String>, purchases: List<Purchase2>) = intersectSkus(list, purchases.map { it.skus }.flatten())

    private fun intersectSkus(list: List<String>, skus: List<String>) = list.filter { sku -> skus.contains(sku) }

    /**
     * Currency comes from the first SKU detail matching any of a purchase's SKUs; if the detail
     * query fails, the list is empty and the currency is null.
     */
    private suspend fun composeInAppReceiptData(purchases: List<Purchase2>): List<InAppReceiptData> {
        val purchasedSkus = purchases.map { it.skus }.flatten()
        val purchasedOffers = offers.filter { purchasedSkus.contains(it.sku) }
        val skuDetailsFlow = billingWrapper.querySkuDetails(purchasedOffers.map { it.sku }).getOrNull() ?: listOf()
        val purchasesWithDetail = purchases.map {
            PurchaseExtended(it, skuDetailsFlow.firstOrNull { detail -> it.skus.contains(detail.sku) })
        }
        return buildReceipts(purchasesWithDetail)
    }

    private fun collectPurchasedSkus(purchases: List<Purchase2>): List<BillingListener> {
        return resolveProductsForSkus(purchases.map { it.skus }.flatten())
    }

    private fun collectSkuDetailsSkus(skuDetails: List<SkuDetails2>): List<BillingListener> {
        return resolveProductsForSkus(skuDetails.map { it.sku })
    }

    /**
     * Example: offers [A], subscriptionSkuIds [S, S] and skus [A, S] return both listeners, in-app
     * first, empty offers and remove both S entries.
     */
    private fun resolveProductsForSkus(skus: List<String>): List<BillingListener> {
        val responseProducts = mutableListOf<BillingListener>()
        val offerSkuIds = offers.map { it.sku }
        val filteredInAppSkuIds = intersectSkus(offerSkuIds, skus)
        if (filteredInAppSkuIds.isNotEmpty()) {
            responseProducts.add(inAppSkuList)
        }
        offers.removeIf { filteredInAppSkuIds.contains(it.sku) }
        val filteredSubscriptionSkuIds = intersectSkus(subscriptionSkuIds, skus)
        if (filteredSubscriptionSkuIds.isNotEmpty()) {
            responseProducts.add(subscriptionSkuList)
        }
        subscriptionSkuIds.removeIf { filteredSubscriptionSkuIds.contains(it) }
        return responseProducts
    }

    /**
     * Returns null when either SKU has no known plan, which leads to a purchase without
     * replacement.
     */
    private suspend fun computeReplacementMode(isFreeTrial: Boolean, newSku: String, oldSku: String): ReplacementMode? {
        val newSubscriptionPlan = subscriptionTierProvider.findPlanBySku(newSku) ?: return null
        val oldSubscriptionPlan = subscriptionTierProvider.findPlanBySku(oldSku) ?: return null
        return newSubscriptionPlan.getProrationMode(isFreeTrial, oldSubscriptionPlan)
    }

    /**
     * Makes one receipt per offer entry whose SKU appears in the purchase; purchases matching no
     * offer yield none.
     */
    private fun buildReceipts(purchases: List<PurchaseExtended>): List<InAppReceiptData> {
        return purchases.flatMap { purchase ->
            offers
                .filter { purchase.purchase.skus.contains(it.sku) }
                .map { offer ->
                    InAppReceiptData(offer, purchase.purchase.toPurchaseData(), purchase.skuDetail?.currency)
                }
        }
    }

    // Purchases are acknowledged only when the backend accepted every receipt
    private suspend fun processInAppPurchases(purchases: List<Purchase2>) {
        // An empty list returns early, so neither the listeners nor the pending offers are
        // touched.
        if (purchases.isEmpty()) return
        composeInAppReceiptData(purchases).let {
            val resultReceipts = sendInAppPurchases(it)
            if (resultReceipts.all { it.isSuccess() }) {
                billingWrapper.processPurchases(purchases)
                withContext(Dispatchers.IO) {
                    inAppSkuList.onSuccess()
                }
            } else {
                Timber.w("Failed to send in-app purchases to backend")
                withContext(Dispatchers.IO) {
                    inAppSkuList.onError(BillingListener.BillingError.Purchase)
                }
            }
        }
        // Runs after both success and failure, so a failed offer is no longer pending for later
        // callbacks.
        val sendingOffers = offers.map { it.sku }
        val handledOffers = filterSkusByPurchases(sendingOffers, purchases)
        offers.removeIf { handledOffers.contains(it.sku) }
    }


    /**
     * Example: pending offer A, pending subscription S and purchases [A] and [X] give 1 + 0 != 2,
     * so subscription listeners get an error while A is still processed. A purchase holding both A
     * and S lands in both groups and also makes the counts differ. The in-app group is processed
     * before the subscription group, one after the other.
     */
    private suspend fun processPurchases(purchases: List<Purchase2>) = withContext(Dispatchers.Default) {
        val sendingOffers = offers.map { it.sku }

        val inAppPurchases = purchases.filter { it.skus.any { sendingOffers.contains(it) } }
        val subscriptionPurchases = purchases.filter { it.skus.any { subscriptionSkuIds.contains(it) } }
        if (inAppPurchases.size + subscriptionPurchases.size != purchases.size) {
            Timber.w("purchases updated but not included to request")
            withContext(Dispatchers.IO) {
                subscriptionSkuList.onError(BillingListener.BillingError.Purchase)
            }
        }

        processInAppPurchases(inAppPurchases)

        processSubscriptionPurchases(subscriptionPurchases)

    }

    /**
     * Success depends on the backend accepting every receipt in a single restore call.
     */
    private suspend fun processSubscriptionPurchases(purchases: List<Purchase2>) {
        if (purchases.isEmpty()) return
        Timber.i("send subscription purchases to backend, purchases count: ${purchases.size}")

        if (sendSubscriptionPurchases(purchases)) {
            withContext(Dispatchers.IO) {
                subscriptionSkuList.onSuccess()
            }
        } else {
            withContext(Dispatchers.IO) {
                subscriptionSkuList.onError(BillingListener.BillingError.Purchase)
            }
        }

        // Matched SKUs are removed whatever the backend result, so a failed subscription is not
        // retried by later callbacks.
        val handledSubscriptLoadSkus =
            filterSkusByPurchases(subscriptionSkuIds, purchases)
        subscriptionSkuIds.removeIf { handledSubscriptLoadSkus.contains(it) }
    }

    /**
     * Returns the processor's results unchanged; the caller treats any non-success as failure of
     * the whole batch.
     */
    private suspend fun sendInAppPurchases(purchases: List<InAppReceiptData>): List<ApiResult<Void>> {
        Timber.i("send in-app purchases to backend, purchases count: ${purchases.size}")
        return inAppPurchaseManager.processReceipts(purchases)
    }

    /**
     * Builds one receipt per SKU and token, as getResultFlow does, and reports only whether the
     * awaited result succeeded.
     */
    private suspend fun sendSubscriptionPurchases(purchases: List<Purchase2>): Boolean =
        coroutineScope {
            subscriptionService.restoreGooglePlayReceipts(purchases.flatMap { purchase ->
                purchase.skus.map {
                    SubscriptionReceipt(it, purchase.purchaseToken)
                }
            }).await().isSuccess()
        }

    /**
     * Copies the purchase fields into the data class that goes inside each in-app receipt.
     */
    private fun Purchase2.toPurchaseData() = BillingPurchaseData(
        purchaseToken, skus, purchaseState, purchaseTime, signature, originalJson)
}
