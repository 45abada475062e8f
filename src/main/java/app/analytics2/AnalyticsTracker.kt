/*
 * Wraps the Amplitude SDK singleton, which is fetched lazily on first use. Events and attributes
 * arrive as Bundles, are filtered and converted to JSONObject by bundleToJson, and are then passed
 * to logEvent or setUserProperties, while counters and set-once values go through Identify.
 * initialize supplies the API key and session settings.
 */
package app.analytics2

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.DeviceInfo
import bundle.putNonBlankString
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.amplitude.api.Revenue
import org.json.JSONObject

class AnalyticsTracker(
    private val context: Context,
    private val playbackSessionDurationMs: Int,
) : DeviceInfo {
    private val sdk = lazy { Amplitude.getInstance() }

    private val getSdk: AmplitudeClient
        get() = sdk.value

    /**
     * Reports the SDK's current session id as the time value, not the wall clock.
     */
    override fun getTimeMillis(): Long = getSdk.sessionId

    override val deviceId: String?
        get() = getSdk.deviceId

    fun initialize(apiKey: String, application: Application) {
        // setOptOut(false) comes first, so each initialize re-enables collection even after
        // setAnalyticsEnabled(false). The playback session duration becomes the minimum gap
        // between sessions, so pauses shorter than it stay in one session.
        getSdk.setOptOut(false).initialize(context, apiKey).enableForegroundTracking(application).useAdvertisingIdForDeviceId().setLogLevel(4)
            .enableLogging(false).setMinTimeBetweenSessionsMillis(playbackSessionDurationMs.toLong())
    }

    fun setUserId(userId: String?) {
        // Null, empty or whitespace-only ids are ignored, leaving any id already set in place.
        if (userId.isNullOrBlank()) return
        Amplitude.getInstance().setUserId(userId)
    }

    fun onAppStart() {
    }

    fun logEventAtTime(event: String, timestamp: Long) {
        logEventWithTime(event, null, timestamp)
    }

    fun setUserAttributes(bundle: Bundle) {
        getSdk.setUserProperties(bundleToJson(bundle))
    }

    fun logStashQuantities(showsCount: Int, singlesCount: Int) {
        setUserAttributes(
            bundleOf(
                "stash shows quantity" to showsCount,
                "stash singles quantity" to singlesCount
            )
        )
    }

    fun setUserPropertyNumber(userProperty: String, value: Double) {
        getSdk
            .identify(Identify().apply { set(userProperty, value) }) // record update
    }

    fun setUserProperty(userProperty: String, value: String) {
        getSdk
            .identify(Identify().apply { set(userProperty, arrayOf(value)) }) // record update
    }

    fun incrementUserProperty(userProperty: String) {
        getSdk
            .identify(Identify().apply { add(userProperty, 1) }) // record update
    }

    fun setUserPropertyOnce(userProperty: String, value: String) {
        // setOnce keeps the first value written; later calls for the same property have no effect.
        getSdk
            .identify(Identify().apply { setOnce(userProperty, arrayOf(value)) }) // record update
    }

    fun logFirstOpened() {
        logEventWithKeys("App_FirstOpened")
    }

    @JvmOverloads
    fun logEventWithKeys(
        event: String,
        params: Bundle? = null,
        includeKeys: List<String>? = null
    ) {
        // A null bundle sends the event with no properties, and a null includeKeys sends every
        // key.
        getSdk.logEvent(event, bundleToJson(params, includeKeys))
    }

    fun logEventWithTime(event: String, params: Bundle?, timestamp: Long) {
        logTimedEvent(event, params, null, timestamp)
    }

    fun logTimedEvent(
        event: String,
        params: Bundle?, includeKeys: List<String>?, timestamp: Long
    ) {
        // The given timestamp is used instead of the send time; the final false keeps the event
        // inside the current session.
        getSdk.logEvent(event, bundleToJson(params, includeKeys), null, timestamp, false)
    }

    fun buildPurchase(bundle: Bundle, receipt: String?, receiptSignature: String?): Revenue {
        return Revenue().apply {
            setProductId(bundle.getString("bundle ID"))
            // Clamps the price at zero from below, so -4.99 becomes 0.0, and a missing "price"
            // reads as 0.0. The Revenue is returned, not logged.
            setPrice(minOf(maxOf(0.0, bundle.getDouble("price")), Double.MAX_VALUE))
            setQuantity(1)
            setReceipt(receipt, receiptSignature)
        }
    }

    fun logRegistrationOpened() {
        logEventWithKeys("App_RegistrationOpened")
    }

    fun logWebcastPurchased(bundle: Bundle) {
        incrementUserProperty("webcasts purchased")
        // Only these keys leave the bundle, so another entry such as "plan name" is dropped. The
        // counter is incremented before the event is logged.
        val includeKeys = listOf(
            "\$revenue",
            "\$receipt",
            "\$receiptSig",
            "bundle ID",
            "artist name",
            "date",
            "\$revenueType"
        )
        logEventWithKeys(
            "Product_Webcast_Purchased",
            bundle,
            includeKeys
        )
    }

    fun logShowLibraryToggle(
        artistName: String, artistId: String?,
        showName: String, showId: String,
        isFavourite: Boolean,
    ) {
        val payload = bundleOf(
            "artist name" to artistName,
            "show name" to showName,
            "show id" to showId
        ).apply { putNonBlankString("artist id", artistId) }
        val eventName = if (isFavourite) "User_Show_SavedToLibrary"
        else "User_Show_RemovedFromLibrary"
        logEventWithKeys(eventName, payload)
    }

    fun logTrialStarted(bundle: Bundle) {
        logEventWithKeys(
            "Product_Subscription_TrialStarted_Inapp",
            bundle, listOf("plan name")
        )
    }

    private fun bundleToJson(
        bundle: Bundle?, includeKeys: List<String>? = null
    ) = if (bundle == null) null else JSONObject().apply {
        bundle.keySet().forEach { key ->
            if (includeKeys == null || includeKeys.contains(key)) {
                // Errors are caught per key, so a value that JSONObject rejects is logged through
                // Timber and the remaining keys are still converted.
                try {
                    var value = bundle[key]
                    if (value is String) {
                        if (value.isBlank()) {
                            value = "none"
                        }
                    }
                    put(key, value)
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "Failed to put %s:%s to json", key, bundle[key])
                }
            }
        }
    }

    companion object {
        private const val VERSION = 1
    }
}
