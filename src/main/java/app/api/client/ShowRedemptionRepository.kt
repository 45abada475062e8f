/*
 * Redeems a scanned show barcode: it looks up the legacy user's id and token, sends them with the
 * barcode to the redeem service, and reports the outcome to callbacks as either a
 * ShowRedemptionResponse or a RedeemError. A response with a non-success status code becomes a
 * specific RedeemError, while stream failures are sorted into connection problems or unknown
 * errors. Only one redeem may start until allowBarcodeProcessing or dispose resets the guard.
 * Subscriptions go into a shared CompositeDisposable so dispose can cancel pending work.
 */
package app.api.client

import app.account.AccountApi
import app.barcodescanner.RedeemError
import app.catalog2.ShowRedemptionResponse
import app.network.api.RedeemApi
import app.util2.RxUtils
import sso.LegacyUser
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.exoplayer2.upstream.HttpDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Provider
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import logging.Logger
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException

class ShowRedemptionRepository(
    private val authRepository: Provider<AccountApi>,
    private val showRedemptionService: Provider<RedeemApi>,
) {
    private val disposables = CompositeDisposable()
    /**
     * Set on the first redeem call and never cleared by the success or error handlers. Callers
     * must call allowBarcodeProcessing (or dispose) before another barcode can be redeemed.
     */
    private var redeeming = false

    /**
     * Both providers are read on each call, so the current account source and redeem service are
     * used rather than ones captured at construction.
     */
    private fun sendBarcode(barcode: String, onSuccess: (ShowRedemptionResponse) -> Unit, onError: (RedeemError) -> Unit): Disposable {
        return authRepository.get()
            .observeLegacyUser()
            .flatMap { s: LegacyUser -> showRedemptionService.get().redeem(s.userId, s.token, barcode) }
            .compose(RxUtils.maybeIoMain())
            .subscribe(RedeemSuccessHandler(onSuccess, onError)::invoke, RedeemErrorHandler(onError)::invoke)
    }

    fun allowBarcodeProcessing() {
        redeeming = false
    }

    fun dispose() {
        allowBarcodeProcessing()
        if (!disposables.isDisposed) {
            // clear disposes in-flight redeems so their callbacks no longer fire, yet keeps the
            // container usable for later redeemBarcode calls.
            disposables.clear()
        }
    }

    fun redeemBarcode(barcode: String, onSuccess: (ShowRedemptionResponse) -> Unit, onError: (RedeemError) -> Unit) {
        // A second scan while the guard is set is dropped silently, with neither callback invoked.
        if (redeeming) return
        redeeming = true

        val sub = sendBarcode(barcode, onSuccess, onError)
        disposables.add(sub)
    }

    private class RedeemSuccessHandler(
        private val onSuccess: (ShowRedemptionResponse) -> Unit,
        private val onError: (RedeemError) -> Unit,
    ) : (ShowRedemptionResponse) -> Unit {
        override fun invoke(response: ShowRedemptionResponse) {
            val resp = response

            // A successful network reply can still report failure through its status code; for
            // example, status 1 calls onError with REDEEMED, and an unlisted code such as 3 yields
            // UNKNOWN.
            when (resp.codeStatusAsInt) {
                ShowRedemptionCodeStatus.SUCCESS -> onSuccess(response)
                ShowRedemptionCodeStatus.ALREADY_REDEEMED -> onError(RedeemError.REDEEMED)
                ShowRedemptionCodeStatus.DOES_NOT_EXIST -> onError(RedeemError.DOES_NOT_EXIST)
                ShowRedemptionCodeStatus.ONLY_ONSITE -> onError(RedeemError.ONLY_ON_SITE)
                ShowRedemptionCodeStatus.INVALID_TRANSACTION -> onError(RedeemError.TRANSACTION_INVALID)
                ShowRedemptionCodeStatus.DOLLAR_BALANCE -> onError(RedeemError.DOLLAR_BALANCE)
                else -> onError(RedeemError.UNKNOWN)
            }
        }
    }

    private class RedeemErrorHandler(private val onError: (RedeemError) -> Unit) : (Throwable) -> Unit {

        // Each check falls through to the next one unless it already identified a connection problem.
        private fun isConnectionError(e: IOException): Boolean {
            return when {
                e is SocketTimeoutException || e is SocketException -> true

                // For example, an HttpDataSourceException caused by a MalformedURLException skips
                // this branch and the next one, fails every test in the final branch, and is
                // reported as UNKNOWN.
                e is HttpDataSource.HttpDataSourceException &&
                    !(e.cause is MalformedURLException || e is HttpDataSource.InvalidResponseCodeException) -> true

                e.cause is VolleyError && (e.cause is NoConnectionError || e.cause is TimeoutError) -> true

                else ->
                    (e is UnknownHostException
                            || e is ConnectionShutdownException
                            || e is NoConnectivityException
                            || e is SSLHandshakeException && e.cause !is CertificateException)
            }
        }

        override fun invoke(e: Throwable) {
            // A Throwable that is not an IOException gives null here, so it takes the logged
            // UNKNOWN path.
            val connectionError = (e as? IOException)?.let(::isConnectionError)

            if (connectionError == true) {
                onError(RedeemError.NO_CONNECTION)
            } else {
                Logger.instance.error(e, "Failed to redeem show.")
                onError(RedeemError.UNKNOWN)
            }
        }
    }

    /**
     * Server status codes matched by RedeemSuccessHandler; only SUCCESS reaches onSuccess.
     */
    private object ShowRedemptionCodeStatus {
        const val SUCCESS = 0
        const val DOES_NOT_EXIST = 2
        const val ONLY_ONSITE = 7
        const val INVALID_TRANSACTION = 8
        const val ALREADY_REDEEMED = 1
        const val DOLLAR_BALANCE = 9
    }
}
