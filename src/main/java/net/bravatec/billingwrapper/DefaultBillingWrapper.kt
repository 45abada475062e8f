/*
 * Adapts the Play BillingClient to the BillingWrapper interface by turning its callback APIs into
 * suspend functions that return Result values. connect keeps the activity weakly, observes its
 * lifecycle, builds the client and starts a connection. From then on, billingState and
 * reconnectAttempts drive delayed reconnects from the setup and disconnect callbacks. Product
 * lookups go through a productId cache that both the detail queries and the purchase flow fill.
 * Work that touches the client or the delegate is mostly routed through launchInContext, so it
 * runs only while the activity is at least CREATED.
 */
package net.bravatec.billingwrapper

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import billing2.BillingResponseCode
import billing2.BillingWrapper
import billing2.PurchaseListener
import billing2.Purchase2
import billing2.SkuDetails2
import billing2.SkuDetailsPayload
import billing2.SkuType
import billing2.replacementMode
import billing2.toErrorCode
import billing2.toPurchases
import billing2.toSkuDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import net.bravatec.billingwrapper.BillingResult as BillingState
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Registers itself as the client's purchase and connection-state listener and as the activity's
 * lifecycle observer, so all client and lifecycle callbacks arrive on this object.
 */
internal class DefaultBillingWrapper(private val context: Context) :
    BillingWrapper,
    PurchasesUpdatedListener,
    BillingClientStateListener,
    DefaultLifecycleObserver,
    CoroutineScope {
    /**
     * As a SupervisorJob, a failing child coroutine does not cancel the scope or its siblings;
     * with Dispatchers.Main in coroutineContext, every plain launch here starts on the main
     * thread.
     */
    private var scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    /**
     * A weak reference, so the wrapper never keeps a finished activity alive; activity then yields
     * null, which callers treat as a failure or skip. It is lateinit, so connect must run before
     * activity is read.
     */
    private lateinit var activityRef: WeakReference<ComponentActivity>
    private val activity: ComponentActivity?
        get() = activityRef.get()
    private lateinit var delegate: PurchaseListener
    /**
     * Assigned inside the coroutine that connect launches, not in connect itself; members that
     * read it depend on that coroutine having run.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Idle after a disconnect, Pending while a connection attempt is scheduled, Completed with the
     * setup response code afterwards; its error() supplies the failure for early returns
     * elsewhere.
     */
    private var billingState: BillingState = BillingState.Idle
    /**
     * Counts scheduled connection attempts and is reset to 0 only by a successful setup.
     */
    private var reconnectAttempts: Int = 0
    /**
     * updateCachedSkuDetails keeps at most one entry per productId when it replaces entries;
     * queryProductDetails(SkuDetails2) reads it before asking the client.
     */
    private val cachedSkuDetails = mutableSetOf<ProductDetails>()

    override fun connect(delegate: PurchaseListener, activity: ComponentActivity) {
        activityRef = WeakReference(activity)
        this.delegate = delegate
        this.activity?.lifecycle?.addObserver(this)
        // Building the client and starting the first connection inside launchInContext means
        // neither happens unless the activity reaches CREATED.
        launchInContext {
            Logger.debug("Billing lifecycle scope created\n Initialize billing client")
            billingClient = BillingClient.newBuilder(context)
                .setListener(this@DefaultBillingWrapper)
                .enablePendingPurchases()
                .build()
            startBillingClientConnection()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("Billing lifecycle scope destroyed")
        // endConnection is called only on a ready client; a client that is not ready is left as
        // is.
        billingClient
            .takeIf { it.isReady }
            ?.also {
                Logger.debug("Close billing client connection")
                it.endConnection()
            }
        activity?.lifecycle?.removeObserver(this)
    }

    /**
     * Launches on the main-thread scope, then repeatOnLifecycle runs block whenever the activity
     * is at least CREATED and cancels it when it drops below. If the activity is already gone, the
     * launched coroutine does nothing.
     */
    private fun launchInContext(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            activity?.repeatOnLifecycle(Lifecycle.State.CREATED, block)
        }
    }

    private suspend fun querySubsSkuDetailsInternal(sku: List<String>): Result<List<ProductDetails>> {
        // "subs" and "inapp" are the BillingClient product type strings.
        return queryProductDetails(sku, "subs")
    }

    private suspend fun queryInAppSkuDetailsInternal(sku: List<String>): Result<List<ProductDetails>> {
        return queryProductDetails(sku, "inapp")
    }

    private suspend fun queryProductDetails(skuDetails: SkuDetails2): ProductDetails? {
        // A cached entry with a matching productId is returned without calling the client.
        cachedSkuDetails.firstOrNull { it.productId == skuDetails.sku }
            ?.let { return it }

        val result = when (skuDetails.type) {
            SkuType.InApp -> queryInAppSkuDetailsInternal(listOf(skuDetails.sku))
            SkuType.Subscription -> querySubsSkuDetailsInternal(listOf(skuDetails.sku))
        }
        if (result.isFailure()) {
            Logger.debug("querySkuDetails: query failed to get skuDetails for productId  ${skuDetails.sku}")
            return null
        }
        // Adds the query results to the cache (the client callback has already replaced them by
        // productId) and returns the one matching the requested sku; a successful query that lacks
        // it falls through to null.
        result.getOrNull()?.let { results ->
            cachedSkuDetails.addAll(results)
            results.firstOrNull { it.productId == skuDetails.sku }
                ?.run { return this }
        }

        Logger.debug("querySkuDetails: result is success but skuDetails not found for productId  ${skuDetails.sku}")
        return null
    }

    /**
     * Running on the activity's lifecycleScope context ties the query to the activity's lifetime.
     * Any exception, including the not-ready one thrown by queryProductDetailsFromClient, becomes
     * Result.failure.
     */
    private suspend fun queryProductDetails(sku: List<String>, skuType: String): Result<List<ProductDetails>> {
        val activity = activity
            ?: return Result.failure(IllegalStateException("Failed operation due activity is null"))
        try {
            return withContext(activity.lifecycleScope.coroutineContext) {
                Result.success(queryProductDetailsFromClient(sku, skuType))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Bridges queryProductDetailsAsync to a suspend call. The continuation is resumed exactly
     * once, either with the list or with an exception that the caller catches.
     */
    private suspend fun queryProductDetailsFromClient(sku: List<String>, skuType: String): List<ProductDetails> =
        suspendCoroutine { continuation ->
            if (!billingClient.isReady) {
                continuation.resumeWithException(RuntimeException("BillingClient is not ready"))
                return@suspendCoroutine
            }
            val products = sku.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(skuType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A successful response refreshes the cache before the caller gets the list.
                    updateCachedSkuDetails(productDetails)
                    continuation.resume(productDetails)
                } else {
                    Logger.warn("querySkuDetails code: ${billingResult.responseCode} message: ${billingResult.debugMessage}")
                    continuation.resumeWithException(RuntimeException())
                }
            }
        }

    private suspend fun queryPurchasesByType(skuType: String): Result<List<Purchase2>> {
        if (!billingClient.isReady) {
            Logger.warn("queryPurchases: BillingClient is not ready")
            return Result.failure(billingState.error())
        }
        // PurchasesQueryListener resumes with a Result in both branches, so this call never throws
        // from the client callback.
        return suspendCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build()
            billingClient.queryPurchasesAsync(params, PurchasesQueryListener(skuType, continuation))
        }
    }

    /**
     * Schedules at most one connection attempt at a time. It stops for good after
     * BILLING_UNAVAILABLE or after MAX_RECONNECT_ATTEMPTS attempts.
     */
    private fun startBillingClientConnection() {
        if (billingState is BillingState.Pending) return
        (billingState as? BillingState.Completed)?.code.takeIf { it == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE }
            ?.run {
                Logger.report(GooglePlayServiceException(), "BillingClient is unavailable")
                return
            }

        // Past the limit no further attempt is scheduled; only a successful setup resets the
        // count, and that needs a connection that this method would no longer start.
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            Logger.warn("Failed connect to BillingClient, latest result ${billingState.error()}")
            return
        }

        billingState = BillingState.Pending
        // The delay grows linearly with each reconnect attempt
        val delayMs = reconnectAttempts++ * RECONNECT_DELAY_MS
        launch {
            Logger.debug("Start billing client connection with delay $delayMs")
            delay(delayMs)
            // The delay runs in the plain scope, then launchInContext starts the connection only
            // while the activity is alive. The isReady check skips the call when another path has
            // already connected.
            launchInContext {
                if (billingClient.isReady) {
                    return@launchInContext
                }

                Logger.debug("Start billing client connection")
                billingClient.startConnection(this@DefaultBillingWrapper)
            }
        }
    }

    /**
     * Replaces entries by productId: a cache of {A(old), B} updated with [A(new)] becomes {B,
     * A(new)}, so stale details for a refreshed product are not kept.
     */
    private fun updateCachedSkuDetails(skuDetails: List<ProductDetails>) {
        cachedSkuDetails.removeAll { details ->
            skuDetails.map { it.productId }.contains(details.productId)
        }

        cachedSkuDetails.addAll(skuDetails)
    }

    override suspend fun launchPurchaseFlow(
        skuDetails: SkuDetails2,
        subscriptionUpdateParams: SkuDetailsPayload?,
    ): Result<BillingResponseCode> {
        // Each precondition failure returns Result.failure. After the flow is launched, the result
        // is always success carrying the mapped response code, even when that code is not OK.
        return withContext(Dispatchers.Default) {
            val activity = activity ?: kotlin.run {
                Logger.debug("startBillingFlow: Operation failed, - Activity is null")
                return@withContext Result.failure(billingState.error())
            }

            if (!billingClient.isReady) {
                Logger.debug("startBillingFlow: BillingClient is not ready with state ${billingClient.connectionState}")
                return@withContext Result.failure(billingState.error())
            }

            val productDetails = queryProductDetails(skuDetails) ?: kotlin.run {
                Logger.warn("startBillingFlow: ProductDetails not found for ${skuDetails.sku}")
                return@withContext Result.failure(BillingWrapperResponseException(BillingResponseCode.ITEM_UNAVAILABLE))
            }

            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)

            // Only the first subscription offer token is used. Products with no subscription
            // offers, such as in-app items, get no token, and the warning below is logged.
            val firstOffer = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                ?.let { productParams.setOfferToken(it) }
            if (firstOffer == null) {
                Logger.warn("startBillingFlow: offer token is null for ${skuDetails.sku}")
            }

            val paramsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
            Logger.debug("querySKuDetails for productId ${skuDetails.sku}")

            // When present, the payload's purchase token and mode turn the flow into a replacement
            // of an existing subscription.
            if (subscriptionUpdateParams != null) {
                val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(subscriptionUpdateParams.purchaseToken)
                    .setSubscriptionReplacementMode(subscriptionUpdateParams.mode.replacementMode())
                paramsBuilder.setSubscriptionUpdateParams(updateParams.build())
            }

            val billingFlowParams = paramsBuilder.build()
            // launchBillingFlow is run on the activity's lifecycleScope context, which places it
            // on the main thread and cancels it with the activity.
            val billingResult = withContext(activity.lifecycleScope.coroutineContext) {
                val result = billingClient.launchBillingFlow(activity, billingFlowParams)
                if (result.responseCode != 0) {
                    Logger.warn("launchBillingFlow code: ${result.responseCode} message: ${result.debugMessage}")
                }
                result
            }
            val responseCode = billingResult.toErrorCode()
            Logger.debug("Billing flow result code: ${responseCode.name}, for ${skuDetails.type}")
            Result.success(responseCode)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The state is stored before the code is checked. A stored BILLING_UNAVAILABLE makes
        // startBillingClientConnection refuse later attempts, and other non-OK codes schedule no
        // retry here.
        billingState = BillingState.Completed(billingResult.responseCode)
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        if (code == 0) {
            reconnectAttempts = 0
            Logger.debug("onBillingSetupFinished code: $code message: $message")
            // On success the delegate is notified through onServiceDisconnected, only while the
            // activity is alive.
            launchInContext { delegate.onServiceDisconnected() }
        } else {
            Logger.info("onBillingSetupFinished code: $code message: $message")
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.info("onBillingServiceDisconnected")
        billingState = BillingState.Idle

        // Without an activity no reconnect is scheduled, and billingState stays Idle.
        val activity = activity ?: kotlin.run {
            Logger.info("onBillingServiceDisconnected. Reconnection failed, - activity is null")
            return
        }
        // Only DESTROYED ranks below INITIALIZED, so this check excludes an activity that is
        // already destroyed.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            launchInContext { startBillingClientConnection() }
        }
    }

    override suspend fun queryPurchases(): Result<List<Purchase2>> {
        return queryPurchasesByType("subs")
    }

    override suspend fun queryPurchaseHistory(): Result<List<Purchase2>> {
        return queryPurchasesByType("inapp")
    }

    /**
     * Consumes purchases one after another, because each map step suspends until its callback
     * resumes. Every purchase is consumed even after a failure. The first non-OK result is
     * returned as a success carrying its mapped code, and an empty list or all-OK results give OK.
     */
    override suspend fun processPurchases(purchases: List<Purchase2>): Result<BillingResponseCode> {
        Logger.debug("consume purchases count: ${purchases.count()}")
        return purchases
            .map { purchase ->
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            }
            .map { consumeParams ->
                suspendCoroutine<BillingResult> { continuation ->
                    billingClient.consumeAsync(consumeParams, ConsumeCallback(continuation))
                }
            }
            .firstOrNull { it.responseCode != BillingClient.BillingResponseCode.OK }
            ?.toErrorCode()
            ?.run { Result.success(this) }
            ?: Result.success(BillingResponseCode.OK)
    }

    override suspend fun querySkuDetails(sku: List<String>): Result<List<SkuDetails2>> {
        // Both public detail queries go through queryProductDetails(List, String), so they fail
        // when the activity is null or the client is not ready.
        return queryInAppSkuDetailsInternal(sku).map { it.toSkuDetails() }
    }

    override suspend fun queryPriceDetails(sku: List<String>): Result<List<SkuDetails2>> {
        return querySubsSkuDetailsInternal(sku).map { it.toSkuDetails() }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val code = billingResult.responseCode
        val message = billingResult.debugMessage
        // purchases may be null, and in that case the delegate receives null.
        val newPurchases = purchases?.toPurchases()
        if (code == BillingClient.BillingResponseCode.OK) {
            Logger.debug("onPurchasesUpdated purchases ${purchases}")
            // Delegate calls go through launchInContext, so updates that arrive while the activity
            // is gone are not delivered.
            launchInContext { delegate.onPurchasesUpdated(newPurchases) }
        } else {
            Logger.warn("onPurchasesUpdated failed code: $code message: $message")
            launchInContext { delegate.onPurchaseError(billingResult.toErrorCode(), newPurchases) }
        }
    }

    /**
     * Resumes the continuation with the raw result whatever the code; processPurchases decides
     * what a failure means.
     */
    private class ConsumeCallback(private val continuation: Continuation<BillingResult>) : ConsumeResponseListener {
        override fun onConsumeResponse(result: BillingResult, token: String) {
            val code = result.responseCode
            if (code != BillingClient.BillingResponseCode.OK) {
                Logger.error("Failed to consume in app code $code, message: ${result.debugMessage}")
            }
            continuation.resume(result)
        }
    }

    /**
     * Turns the client's purchase callback into a Result and resumes the continuation exactly
     * once, with success or with a failure that carries no message.
     */
    private class PurchasesQueryListener(
        private val skuType: String,
        private val continuation: Continuation<Result<List<Purchase2>>>,
    ) : PurchasesResponseListener {

        override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
            val code = result.responseCode
            val message = result.debugMessage
            if (code == BillingClient.BillingResponseCode.OK) {
                val mappedPurchases = purchases.toPurchases()
                Logger.debug("queryPurchases skuType: $skuType, purchases: $mappedPurchases")
                continuation.resume(Result.success(mappedPurchases))
            } else {
                Logger.warn("queryPurchases error for skuType: $skuType code: $code message: $message")
                continuation.resume(Result.failure(RuntimeException()))
            }
        }
    }

    companion object {
        /**
         * The connection attempt limit, and the per-attempt step in milliseconds (10 s) that
         * startBillingClientConnection multiplies by the attempt count.
         */
        const val MAX_RECONNECT_ATTEMPTS = 5
        const val RECONNECT_DELAY_MS = 1000 * 10L
    }
}
