/*
 * Drives a barcode-redemption screen whose UI sends two events: a camera permission request, or a
 * scanned code to redeem. handleEvent routes each event. processBarcode emits Processing and hands
 * the code to the redemption repository; success loads the container's details and navigates,
 * while failure emits Idle plus a one-shot Effect on the effects flow. The repository's
 * allowBarcodeProcessing runs before navigating and is the confirm action of every error effect.
 * The permissionRequested flag limits the camera prompt to one request per view model.
 */
package app.barcodescanner

import android.Manifest
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.account.AccessibleContainersCache
import app.analytics.AnalyticsFacade
import app.core.AnalyticsTracker
import app.api.client.ShowRedemptionRepository
import app.mvi.BaseViewModel
import permissions.PermissionManager
import permissions.PermissionRequest
import permissions.PermissionState
import app.preferences.UserPreferences
import subscription.manager.SubscriptionManager2
import app.util.ConnectivityMonitor
import app.util2.DateUtils
import barcodescanner.ScanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.bravatec.livephish.R
import net.bravatec.livephish.core.CatalogRepository

class BarcodeScannerViewModel(
    private val coreController: CatalogRepository,
    private val showRedemptionRepository: ShowRedemptionRepository,
    private val barcodeScannerNavigator: BarcodeScannerNavigator,
    analyticsService: AnalyticsFacade,
    private val permissionManager: PermissionManager,
    connectivityMonitor: ConnectivityMonitor,
    private val subscriptionManager: SubscriptionManager2,
    private val userStorage: UserPreferences,
    private val valdaRel: AccessibleContainersCache,
    private val analyticsHelper: AnalyticsTracker
) : BaseViewModel<BarcodeScannerViewModel.Event, BarcodeScannerViewModel.State>(connectivityMonitor) {

    sealed class Event {
        object RequestPermission : Event()
        data class Process(val barcode: String) : Event()
    }

    sealed class State {
        object Idle : State()
        object Ready : State()
        object Processing : State()
        class PermissionRequested(val isGranted: Boolean) : State()
    }

    sealed class Effect {
        data class Error(
            @StringRes val title: Int,
            @StringRes val message: Int,
            val confirmAction: () -> Unit
        ) : Effect()

        data class ErrorWithWeblink(
            @StringRes val title: Int,
            @StringRes val message: Int,
            val confirmAction: () -> Unit
        ) : Effect()
    }

    /**
     * Set just before the first prompt and never cleared, so later RequestPermission events
     * without camera access do nothing.
     */
    private var permissionRequested = false
    private val initialState = State.Ready
    /**
     * With no replay or buffer, an emit waits until current collectors take the effect, and an
     * effect emitted while nothing collects is lost.
     */
    private val effects = MutableSharedFlow<Effect>()
    fun getEffects(): SharedFlow<Effect> = effects

    override fun getInitialState() = initialState

    /**
     * These hooks are left empty; on this screen, a lost connection reaches the user only as the
     * NO_CONNECTION effect from handleError.
     */
    override fun showOffline() {
        // Nothing
    }

    override fun showError() {
        // Nothing
    }

    override suspend fun onReconnected() {
        // Nothing
    }

    init {
        analyticsService.trackPlayerOpen()
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            Event.RequestPermission -> requestPermissionIfNeeded()
            is Event.Process -> processBarcode(event.barcode)
        }
    }

    /**
     * Disposes the redemption repository before the base class clears the rest of the view model.
     */
    override fun onCleared() {
        showRedemptionRepository.dispose()
        super.onCleared()
    }

    /**
     * Runs on the IO dispatcher and re-enables barcode processing first. Container id "0"
     * navigates at once with a bare ScanData and skips loading, the subscription refresh and the
     * container fetch.
     */
    private suspend fun getContainerDetails(containerId: String) {
        withContext(Dispatchers.IO) {
            showRedemptionRepository.allowBarcodeProcessing()
            val data = ScanData(containerId)
            if (containerId == "0") {
                barcodeScannerNavigator.openContainerDetails(data)
            } else {
                // Suspends until loadContainer calls back. Both callbacks resume exactly once. A
                // null response on success and any failure both yield null here.
                val containerData: ScanData? = suspendCoroutine { continuation ->
                    coreController.loadContainer(
                        coreController.context,
                        this@BarcodeScannerViewModel,
                        containerId,
                        { containerResponse ->
                            continuation.resume(
                                value = containerResponse?.let { response ->
                                    ScanData(
                                        releaseId = response.id,
                                        artistName = response.artistName,
                                        date = DateUtils.formatMonthDayYear(response.date),
                                        venueName = response.venueName,
                                        city = response.venueCity,
                                        state = response.venueState
                                    )
                                }
                            )
                        },
                        {
                            continuation.resume(value = null)
                        }
                    )
                }

                // Runs after the load finishes, whatever its outcome, and before navigation.
                subscriptionManager.refreshSubscriptions(userStorage.userId)

                // The accessible-container fetch and the navigation both run on the main
                // dispatcher, in this order.
                withContext(Dispatchers.Main) {
                    valdaRel.fetchAccessibleContainers()
                    // When loading failed, this falls back to the bare
                    // ScanData(containerId) so the user still navigates.
                    barcodeScannerNavigator.openContainerDetails(containerData ?: data)
                }
            }
        }
    }

    /**
     * A NO_CONNECTION error is not logged as a failed scan. Every other error logs false. The
     * state returns to Idle before the effect is emitted. Each effect's confirm action re-enables
     * barcode processing. REDEEMED and DOES_NOT_EXIST use the weblink variant, and the remaining
     * errors use plain Error.
     */
    private suspend fun handleError(error: RedeemError) {
        if (error != RedeemError.NO_CONNECTION) {
            analyticsHelper.logBarcodeScan(false)
        }
        emitState(State.Idle)

        when (error) {
            RedeemError.REDEEMED -> effects.emit(
                Effect.ErrorWithWeblink(
                    R.string.barcode_was_used,
                    R.string.barcode_was_used_message,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )

            RedeemError.DOES_NOT_EXIST -> effects.emit(
                Effect.ErrorWithWeblink(
                    R.string.code_is_invalid,
                    R.string.code_is_invalid_message,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )

            RedeemError.ONLY_ON_SITE -> effects.emit(
                Effect.Error(
                    R.string.only_on_server,
                    R.string.checkout_on_site,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )

            RedeemError.DOLLAR_BALANCE -> effects.emit(
                Effect.Error(
                    R.string.only_on_server,
                    R.string.has_dollar_balance,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )

            RedeemError.TRANSACTION_INVALID -> effects.emit(
                Effect.Error(
                    R.string.only_on_server,
                    R.string.transaction_invalid,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )

            RedeemError.UNKNOWN -> effects.emit(
                Effect.Error(
                    R.string.error,
                    R.string.error_message,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )

            RedeemError.NO_CONNECTION -> effects.emit(
                Effect.Error(
                    R.string.error,
                    R.string.no_connection_error,
                    showRedemptionRepository::allowBarcodeProcessing
                )
            )
        }
    }

    /**
     * The repository reports through callbacks, so each result starts its own coroutine in
     * viewModelScope. On success, the scan is logged as true and the container id goes to
     * getContainerDetails. On error, handleError runs on the IO dispatcher.
     */
    private suspend fun processBarcode(barcode: String) {
        emitState(State.Processing)
        showRedemptionRepository.redeemBarcode(
            barcode = barcode,
            onSuccess = {
                analyticsHelper.logBarcodeScan(true)
                viewModelScope.launch { getContainerDetails(it.containerId) }
            },
            onError = {
                viewModelScope.launch(Dispatchers.IO) { handleError(it) }
            }
        )
    }

    /**
     * While camera access is already granted, every call emits PermissionRequested(true) without
     * asking again.
     */
    private fun requestPermissionIfNeeded() {
        if (permissionManager.isGranted(Manifest.permission.CAMERA)) {
            emitState(State.PermissionRequested(true))
            return
        }
        if (permissionRequested) return
        permissionRequested = true
        val request = PermissionRequest(
            permissions = listOf(Manifest.permission.CAMERA),
            rationalInfo = true,
            callback = { result ->
                viewModelScope.launch {
                    // Only an all-granted result counts. For example, {CAMERA: Granted} gives true
                    // and a denied camera gives false, while an empty result map also gives true.
                    val isGranted = result.all { it.value == PermissionState.Granted }
                    emitState(State.PermissionRequested(isGranted))
                }
            }
        )
        // The outcome arrives later through the callback above, not from this call.
        permissionManager.request(request)
    }
}
