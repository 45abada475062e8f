package com.salesforce.marketingcloud.pushfeature.config

import android.content.Context
import com.salesforce.marketingcloud.pushfeature.PushFeature
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.push.UrlHandler
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.pushfeature.PushFeatureModuleConfig

/**
 * Configuration for the MobilePush module.
 *
 * @property senderId Id of a linked FCM Sender
 * @property notificationCustomizationOptions Options used to customize various parts of a received push message
 * @property shouldShowNotificationListener Listener used to determine if a notification should be shown
 * @property urlHandler Customize handling of URLs
 */
data class PushFeatureConfig internal constructor(
    val senderId: String?,
    val notificationCustomizationOptions: NotificationCustomizationOptions,
    val shouldShowNotificationListener: NotificationManager.ShouldShowNotificationListener?,
    val urlHandler: UrlHandler?
) : PushFeatureModuleConfig() {

    /**
     * Initialize the PushFeature module.
     *
     * @param context Host context
     * @param components SFMCSdk provided components
     * @param listener Will be notified after the SDK is initialized
     */
    override fun init(context: Context, components: SFMCSdkComponents, listener: ModuleReadyListener) {
        // Exceptions from validation or PushFeature.init are reported as listener.ready(null)
        // rather than thrown to the caller.
        try {
            SdkLogger.Push.d(TAG) { "Initializing Push Feature Module with application ID: $moduleApplicationId" }
            // Validate configuration before initialization
            validateConfiguration()

            // Initialize PushFeature companion object with configuration
            PushFeature.init(context, this, components) { pushFeatureInitStatus ->
                SdkLogger.Push.d(TAG) { "PushFeature initialization completed with status: $pushFeatureInitStatus" }
                // Failures inside the callback are caught here and reported as ready(null), rather
                // than propagating to whatever invokes the callback.
                try {
                    // isUsable is false only for FAILED, so a degraded initialization still hands
                    // the instance to the listener.
                    if (pushFeatureInitStatus.isUsable) {
                        // Success or Success with Degraded Functionality
                        val pushFeature = PushFeature.getInstance()
                        SdkLogger.Push.d(TAG) { "PushFeature module is ready" }
                        listener.ready(pushFeature)
                    } else {
                        // Unrecoverable error - log details and pass null to the listener
                        SdkLogger.Push.e(TAG) { "PushFeature initialization failed: ${pushFeatureInitStatus.unrecoverableException?.message}" }
                        listener.ready(null)
                    }
                } catch (e: Exception) {
                    SdkLogger.Push.e(TAG, e) { "Failed to get PushFeature instance after initialization" }
                    listener.ready(null)
                }
            }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Failed to initialize Push Feature Module" }
            listener.ready(null)
        }
    }

    /**
     * Notify the PushFeature module that all modules are ready.
     */
    override fun notifyReady() {
        PushFeature.notifyReady()
    }

    /**
     * require throws IllegalArgumentException, which the catch in init turns into ready(null).
     */
    private fun validateConfiguration() {
        // senderId is optional but if provided must not be blank
        senderId?.let {
            // Blank covers empty and whitespace-only values such as "  ". A null senderId skips
            // the check.
            require(it.isNotBlank()) { "senderId cannot be blank if provided" }
        }
        SdkLogger.Push.d(TAG) { "Configuration validation passed" }
    }

    // Listener and URL handler are compared by identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushFeatureConfig) return false
        // Includes moduleApplicationId, which a generated data-class equals would skip because it
        // is not a constructor property.
        return moduleApplicationId == other.moduleApplicationId &&
            senderId == other.senderId &&
            notificationCustomizationOptions == other.notificationCustomizationOptions &&
            shouldShowNotificationListener === other.shouldShowNotificationListener &&
            urlHandler === other.urlHandler
    }

    /**
     * Must agree with equals. The identity-compared fields use identityHashCode, nulls contribute
     * 0, and each step multiplies by 31. Two configs with equal options but different listener
     * instances are unequal.
     */
    override fun hashCode(): Int {
        var result = moduleApplicationId.hashCode()
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + notificationCustomizationOptions.hashCode()
        result = 31 * result + (shouldShowNotificationListener?.let { System.identityHashCode(it) } ?: 0)
        result = 31 * result + (urlHandler?.let { System.identityHashCode(it) } ?: 0)
        return result
    }

    /**
     * Only notificationCustomizationOptions is required. Every other field may stay null.
     */
    class Builder {
        private var senderId: String? = null
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        private var shouldShowNotificationListener: NotificationManager.ShouldShowNotificationListener? = null
        private var urlHandler: UrlHandler? = null

        constructor()
        /**
         * Copies just the four constructor fields.
         */
        internal constructor(config: PushFeatureConfig) {
            senderId = config.senderId
            notificationCustomizationOptions = config.notificationCustomizationOptions
            shouldShowNotificationListener = config.shouldShowNotificationListener
            urlHandler = config.urlHandler
        }

        /**
         * Builds the PushFeatureConfig.
         *
         * @return PushFeatureConfigs built with the parameters from this Builder
         */
        fun build(): PushFeatureConfig {
            // There is no default for missing options; build() fails with IllegalStateException
            // instead.
            val notificationOptions = notificationCustomizationOptions
                ?: throw IllegalStateException("notificationCustomizationOptions == null")

            // senderId is optional but if provided must not be empty
            senderId?.let {
                // check throws IllegalStateException here, while validateConfiguration uses
                // require for the same rule. Null is still accepted.
                check(it.isNotBlank()) { "The senderId cannot be empty if provided." }
            }

            return PushFeatureConfig(
                senderId = senderId,
                notificationCustomizationOptions = notificationOptions,
                shouldShowNotificationListener = shouldShowNotificationListener,
                urlHandler = urlHandler
            )
        }

        /**
         * @param notificationCustomizationOptions Options used to customize various parts of a received push message
         * @return this Builder
         */
        fun setNotificationCustomizationOptions(notificationCustomizationOptions: NotificationCustomizationOptions) = apply {
            this.notificationCustomizationOptions = notificationCustomizationOptions
        }

        /**
         * @param senderId Id of a linked FCM Sender
         * @return this Builder
         */
        fun setSenderId(senderId: String?) = apply { this.senderId = senderId }

        /**
         * Allow for intercepting a push notification prior to processing it.
         *
         * @param shouldShowNotificationListener Listener used to determine if a notification should be shown
         * @return this Builder
         */
        fun setShouldShowNotificationListener(shouldShowNotificationListener: NotificationManager.ShouldShowNotificationListener?) = apply {
            this.shouldShowNotificationListener = shouldShowNotificationListener
        }

        /**
         * @param urlHandler Allow for customizing how urls handled by the SDK are processed
         * @return this Builder
         */
        fun setUrlHandler(urlHandler: UrlHandler?) = apply { this.urlHandler = urlHandler }
    }

    /**
     * Creates a new Builder initialized with the values of this PushFeatureConfig.
     *
     * @return new Builder instance
     */
    fun toBuilder(): Builder {
        // The config's fields are read-only vals, so changes made through the returned builder
        // only affect a new config from build().
        return Builder(this)
    }

    companion object {
        private const val TAG = "PushFeatureConfig"

        /**
         * Creates a new Builder instance for constructing PushFeatureConfig.
         *
         * @return new Builder instance
         */
        @JvmStatic
        fun builder() = Builder()
    }
}
