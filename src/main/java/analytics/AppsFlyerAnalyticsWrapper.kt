/*
 * Wraps the AppsFlyer SDK singleton to log app events and to pass attribution results on to a
 * fixed list of listeners. Construction registers an OptimizerAttribution and then a
 * DeepLinkAttribution, and every callback visits them in that order. initialize hands the SDK the
 * conversion listener, so callbacks reach the listeners only after it runs. All event methods go
 * through logEvent, which hands its optional value map to the SDK as given.
 */
package analytics

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import deeplink.DeepLinkAttribution
import logging.Logger
import optimizer.OptimizerAttribution

class AppsFlyerAnalyticsWrapper(private val appContext: Context, deepLinkScheme: String) {

    /**
     * Filled once in init and never changed by this class, so findListener and every callback see
     * the same two listeners.
     */
    private val attributionListeners = mutableListOf<AttributionListener>()

    init {
        attributionListeners += OptimizerAttribution()
        attributionListeners += DeepLinkAttribution(deepLinkScheme)
    }

    private fun getAppsFlyer(): AppsFlyerLib {
        return AppsFlyerLib.getInstance()
    }

    /**
     * Scans in registration order and returns the first listener that is an instance of clazz, or
     * null if none is. Subclasses also match, so findListener(DeepLinkAttribution::class.java)
     * returns the second entry.
     */
    fun <T : AttributionListener> findListener(clazz: Class<T>): T? {
        attributionListeners.forEach { listener ->
            if (clazz.isInstance(listener)) {
                return listener as T
            }
        }

        return null
    }

    /**
     * Registers conversionListener with the API key, starts tracking for the application, then
     * turns SDK debug logging off.
     */
    fun initialize(apiKey: String, application: Application) {
        getAppsFlyer().init(apiKey, conversionListener, appContext)
        getAppsFlyer().start(application)
        getAppsFlyer().setDebugLog(false)
    }

    fun setUserId(userId: String?) {
        getAppsFlyer().setCustomerUserId(userId)
    }

    fun registerAccount(userId: String?) {
        // A null or blank userId logs the event with no values at all rather than with an empty ID
        // entry.
        val info = if (!userId.isNullOrBlank()) {
            hashMapOf<String, Any>("af_customer_user_id" to userId)
        } else {
            null
        }

        // The customer ID is set on the SDK before the event is logged, even when it is null.
        setUserId(userId)
        logEvent(AnalyticsEvents.ACCOUNT_REGISTERED_EVENT, info)
    }

    fun trackFirstOpen() {
        logEvent(AnalyticsEvents.FIRST_OPEN_EVENT)
    }

    fun trackTrialStarted() {
        logEvent(AnalyticsEvents.TRIAL_STARTED_EVENT)
    }

    fun trackTrialConverted() {
        logEvent(AnalyticsEvents.SEL_TRIAL_CONVERTED_EVENT)
    }

    fun trackPaidSubscriptionPurchase() {
        logEvent(AnalyticsEvents.SEL_PAID_SUBSCRIPTION_PURCHASED_EVENT)
    }

    fun trackLivestreamPurchase(bundle: Bundle) {
        // For example, a bundle {"artist name"="A", "$revenue"=9.99, "extra"=1} yields {"artist
        // name"="A", "af_revenue"=9.99, "af_content_type"="webcast", "af_quantity"=1}, and "extra"
        // is dropped.
        val eventValues = bundleToMap(bundle, listOf("bundle ID", "artist name", "date", "\$revenueType"))

        // "$revenue" is not among the copied keys, so revenue appears only under af_revenue and is
        // left out when the bundle has none.
        val revenue = bundle.get("\$revenue")
        if (revenue != null) {
            eventValues["af_revenue"] = revenue
        }

        eventValues["af_content_type"] = "webcast"
        eventValues["af_quantity"] = 1

        logEvent(AnalyticsEvents.LIVESTREAM_PURCHASED_EVENT, eventValues)
    }

    private fun logEvent(event: String, eventValues: Map<String, Any?>? = null) {
        getAppsFlyer().logEvent(appContext, event, eventValues)
    }

    // Copies only the bundle entries whose keys are listed in includeKeys.
    private fun bundleToMap(bundle: Bundle, includeKeys: List<String>?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()

        // A null includeKeys matches nothing and gives an empty map, and listed keys missing from
        // the bundle are simply absent.
        val filteredKeys = bundle.keySet().filter { includeKeys != null && includeKeys.contains(it) }
        filteredKeys.forEach { map[it] = bundle.get(it) }

        return map
    }

    private val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(data: Map<String, String>) {
            Logger.si("AppsFlyerAnalyticsWrapper: onAppOpenAttribution: $data")

            // Only a non-blank "link" value is parsed and sent to the listeners, and their Boolean
            // results are ignored.
            data.extractLinkUri()?.also { uri ->
                attributionListeners.forEach { listener -> listener.onDeepLink(uri) }
            }
        }

        override fun onAttributionFailure(error: String) {
            Logger.se("AppsFlyerAnalyticsWrapper: onAttributionFailure: $error")
        }

        override fun onConversionDataSuccess(data: Map<String, Any>) {
            Logger.si("AppsFlyerAnalyticsWrapper: onInstallConversionDataLoaded: $data")

            // Data reaches the listeners only when "is_first_launch" is the Boolean true; a
            // missing or non-Boolean value counts as false.
            if (data.isFirstLaunch()) {
                // Only string values are passed on to the listeners.
                val map = LinkedHashMap<String, String>()
                for ((key, value) in data) {
                    if (value is String) {
                        map[key] = value
                    }
                }
                attributionListeners.forEach { listener -> listener.onAttributionData(map) }
            }
        }

        override fun onConversionDataFail(error: String) {
            Logger.se("AppsFlyerAnalyticsWrapper: onInstallConversionFailure: $error")
        }

        private fun Map<String, Any>?.isFirstLaunch(): Boolean {
            return (this?.get("is_first_launch") as? Boolean) ?: false
        }

        private fun Map<String, String>.extractLinkUri(): Uri? {
            // Returns null for a missing or blank link, otherwise the Uri.parse result.
            this["link"].takeUnless { it?.isBlank() ?: true }?.let { link -> return Uri.parse(link) }
            return null
        }
    }
}
