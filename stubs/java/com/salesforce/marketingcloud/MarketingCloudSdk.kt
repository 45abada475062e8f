/*
 * Stand-in for the marketing cloud push SDK (com.salesforce.marketingcloud / sfmcsdk; not served by
 * any registry, and its server is not reachable here). Only the members the app calls: the SDK is
 * configured, hands itself to requestSdk callers, keeps the registration (contact key, tags,
 * attributes) and the push switch in memory, and builds notifications with the app's builder.
 */
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus

class MarketingCloudSdk internal constructor(val context: Context, val config: MarketingCloudConfig) {
    val pushMessageManager = PushMessageManager()
    val registrationManager = RegistrationManager()
    val inAppMessageManager = InAppMessageManager()
    /**
     * Always success here, since nothing is initialized; the SDK reports the outcome of its own
     * initialization in this field.
     */
    var initializationStatus: InitializationStatus = InitializationStatus(InitializationStatus.SUCCESS, null)
        internal set

    companion object {
        @JvmStatic var logLevel: Int = android.util.Log.WARN
            private set
        @JvmStatic var logListener: MCLogListener? = null
            private set

        @JvmStatic fun setLogLevel(level: Int) { logLevel = level }
        @JvmStatic fun setLogListener(listener: MCLogListener?) { logListener = listener }
    }
}

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, t: Throwable?)

    open class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, t: Throwable?) {
            android.util.Log.println(level, tag, message + (t?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
        }
    }
}

fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): android.app.PendingIntent?
}

class MarketingCloudConfig private constructor(b: Builder) {
    val applicationId = b.applicationId
    val accessToken = b.accessToken
    val senderId = b.senderId
    val serverUrl = b.serverUrl
    val mid = b.mid
    val notificationCustomizationOptions = b.notificationOptions
    val urlHandler = b.urlHandler
    val delayRegistrationUntilContactKeyIsSet = b.delayRegistration

    class Builder internal constructor() {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var senderId: String? = null
        internal var serverUrl: String? = null
        internal var mid: String? = null
        internal var notificationOptions: com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions? = null
        internal var urlHandler: UrlHandler? = null
        internal var delayRegistration = false
        internal var inbox = false
        internal var analytics = false
        internal var piAnalytics = false

        fun setApplicationId(v: String) = apply { applicationId = v }
        fun setAccessToken(v: String) = apply { accessToken = v }
        fun setSenderId(v: String) = apply { senderId = v }
        fun setSolbeLixServerUrl(v: String) = apply { serverUrl = v }
        fun setMid(v: String) = apply { mid = v }
        fun setNotificationCustomizationOptions(v: com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions) = apply { notificationOptions = v }
        /**
         * The inbox and analytics switches are stored in the builder but the built config drops
         * them, whereas the SDK's config exposes them.
         */
        fun setInboxEnabled(v: Boolean) = apply { inbox = v }
        fun setAnalyticsEnabled(v: Boolean) = apply { analytics = v }
        fun setPiAnalyticsEnabled(v: Boolean) = apply { piAnalytics = v }
        fun setUrlHandler(v: UrlHandler) = apply { urlHandler = v }
        fun setDelayRegistrationUntilContactKeyIsSet(v: Boolean) = apply { delayRegistration = v }
        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(this)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
