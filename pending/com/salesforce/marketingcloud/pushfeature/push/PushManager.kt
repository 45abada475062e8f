/*
 * Tracks the device's push token and push-enabled state, and routes incoming push payloads.
 * Payloads are filtered by the stored GDPR flags, then handled on the SDK's network executor: they
 * become sync events, silent-push listener calls, or shown notifications. The token is loaded from
 * storage in init() and refreshed through a dispatched job when the sender id changes, the 48-hour
 * cool down expires or the package is replaced. A token can also be set by hand. Token and
 * capability changes go out through the SDK event messenger and to the registered listeners. A
 * PushManager comes from create(); init() runs once before messages are handled, and tearDown()
 * stops the public entry points that check it.
 */
package com.salesforce.marketingcloud.pushfeature.push

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.pushfeature.PushFeatureInitializationStatus
import com.salesforce.marketingcloud.pushfeature.PushFeatureModuleComponent
import com.salesforce.marketingcloud.pushfeature.config.PushFeatureConfig
import com.salesforce.marketingcloud.pushfeature.internal.CompressionUtility
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.storage.PushStorageManager
import com.salesforce.marketingcloud.pushmodels.NotificationMessageAccessor
import com.salesforce.marketingcloud.pushmodels.PushCapabilityEvent
import com.salesforce.marketingcloud.pushmodels.PushReceivedEvent
import com.salesforce.marketingcloud.pushmodels.PushTokenRefreshedEvent
import com.salesforce.marketingcloud.pushmodels.SilentPushEvent
import com.salesforce.marketingcloud.pushmodels.asPushReceivedEvent
import com.salesforce.marketingcloud.pushmodels.exceptions.PushException
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventCallback
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.GDPRStatusChangeEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.PackageReplacedEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Main Push Manager implementation for the Push Feature Module using Firebase Cloud Messaging.
 *
 * This class provides the complete push messaging functionality for the SDK, including:
 * - Firebase token management and refresh
 * - Push notification handling and display
 * - Silent push message processing
 * - Push enable/disable controls
 * - Token refresh listeners
 * - GDPR compliance integration
 */
class PushManager private constructor(
    private val context: Context,
    private val config: PushFeatureConfig,
    private val sdkComponents: SFMCSdkComponents,
    private val storageManager: PushStorageManager,
    private val notificationManager: NotificationManager
) : PushMessageManager(), PushFeatureModuleComponent {

    /**
     * Built from the SDK image cache. It is used only in the regular-notification branch of
     * onMessageReceived, to pre-warm rich content just before showNotificationMessage.
     */
    private val richFeaturePreloader: RichFeaturePreloader = RichFeaturePreloader(sdkComponents.imageCache)

    /**
     * Holds the payload keys, GDPR masks and cool down used by the instance logic, plus the only
     * way to construct a PushManager.
     */
    companion object {
        private const val TAG = "PushManager"

        // One shared logger for all instances, always tagged with TAG.
        private val logger = SdkLogger.Push

        // Time in milliseconds to wait before requesting a new firebase token.
        private const val TOKEN_REFRESH_TIMEOUT = 48L * 60 * 60 * 1000 // 48 hours in milliseconds

        // Payload control keys for silent push messages
        private const val PAYLOAD_KEY_SILENT_PUSH_CONTROL = "_c"
        // Removed together with PAYLOAD_KEY_SILENT_PUSH_CONTROL in handleControlFlag, so silent
        // push listeners receive the payload without either key.
        private const val PAYLOAD_KEY_SILENT_PUSH_CUSTOM_PAYLOAD = "_p"
        // Only the presence of PAYLOAD_KEY_NODES or PAYLOAD_KEY_SYNC matters. Either one makes
        // isSyncPush true, and that routes the message to a SilentPushEvent ahead of the enabled
        // check.
        private const val PAYLOAD_KEY_NODES = "_nodes"
        private const val PAYLOAD_KEY_SYNC = "_sync"
        // Its presence selects handleContentAvailable over the control-flag branch. Listeners are
        // told only when the value parses to exactly 1.
        private const val PAYLOAD_KEY_CONTENT_AVAILABLE = "content-available"

        // GDPR feature masks
        private const val GDPR_PUSH_FEATURE_BIT = 4
        // Both masks are tested with isBlocked against the status stored under "MCE_MODULE". The
        // inbox mask blocks a message only when its "_mt" value also equals INBOX_MESSAGE_TYPE.
        private const val GDPR_INBOX_FEATURE_BIT = 128
        // Compared as a string against the raw "_mt" payload value, so no numeric parsing is
        // involved.
        private const val INBOX_MESSAGE_TYPE = "8"

        // Event key for message date UTC
        const val EVENT_KEY_MESSAGE_DATE_UTC = "messageDateUtc"

        /**
         * Creates a new PushManager instance.
         *
         * @param context The application or activity context
         * @param config The push feature configuration
         * @param sdkComponents The SDK component manager
         * @param storageManager The push storage manager
         * @param notificationManager The manager for showing push notifications
         * @return New PushManager instance
         */
        @JvmStatic
        fun create(
            context: Context,
            config: PushFeatureConfig,
            sdkComponents: SFMCSdkComponents,
            storageManager: PushStorageManager,
            notificationManager: NotificationManager
        ): PushManager {
            // The constructor is private, so this is the only way to obtain an instance. The
            // instance does nothing with push data until init() is called.
            return PushManager(context, config, sdkComponents, storageManager, notificationManager)
        }
    }

    /**
     * Runs during construction, in textual order after richFeaturePreloader, and does not depend
     * on init() having been called.
     */
    init {
        // Initialize the rich feature renderer with the image cache handler
        RichFeatureRenderer.setImageHandler(sdkComponents.imageCache)
    }

    // State management
    private val isInitialized = AtomicBoolean(false)
    /**
     * Set once by tearDown and never reset here. While it is true, enablePush, disablePush,
     * setPushToken and refreshToken return without doing anything.
     */
    private val isTornDown = AtomicBoolean(false)

    // Push state
    private var deviceToken: String? = null
    /**
     * Defaults to true until loadStoredData overwrites it from storage. enablePush and disablePush
     * keep it in step with the stored flag.
     */
    private var pushEnabled = AtomicBoolean(true)

    // Listeners
    private val tokenRefreshListeners = CopyOnWriteArraySet<PushTokenRefreshListener>()
    /**
     * Copy-on-write sets let the forEach loops iterate a snapshot. Registering or unregistering
     * from another thread, or from inside a callback, does not disturb a notification pass. Adding
     * the same listener twice keeps one entry.
     */
    private val silentPushListeners = CopyOnWriteArraySet<SilentPushListener>()

    // Event listener for message events
    private val eventListener = EventCallback<SdkEvent> { event ->
        logger.d(TAG) { "onEventReceived: ${event.eventType}" }
        // Subscribed in init for exactly these three event types and unsubscribed in tearDown. Any
        // other event only produces the debug log.
        when (event) {

            is OnApplicationForegroundEvent -> {
                // Compares the pair persisted at the last save with the live pair. Example: stored
                // (enabled, permitted) but the user has since turned notifications off in system
                // settings, so the live pair is (enabled, not permitted). The statuses differ, so
                // a PushCapabilityEvent is published and false is stored, and the next foreground
                // in the same state publishes nothing.
                val previousStatus =
                    PushStatus.create(storageManager.isPushEnabled(), storageManager.areSystemPermissionsEnabled())
                val areSystemPermissionsEnabled = areDeviceNotificationsEnabled()
                val currentStatus = PushStatus.create(pushEnabled.get(), areDeviceNotificationsEnabled())
                if (previousStatus != currentStatus) {
                    // Push status has changed since the last application foreground
                    publishPushCapabilityEvent()
                    storageManager.setSystemPermissionsEnabled(areSystemPermissionsEnabled)
                }
            }
            is PackageReplacedEvent -> {
                // After an app update the token refresh job is dispatched again, whatever the cool
                // down says.
                scheduleTokenRefresh()
            }
            is GDPRStatusChangeEvent -> {
                logger.d(TAG) { "GDPR status change received: producer=${event.producer}, ccFlag=${event.ccFlag}" }
                // Only persisted here, keyed by producer name. shouldBlockMessage reads the entry
                // stored under "MCE_MODULE" afresh for every message.
                storageManager.updateGdprStatusIfChanged(event.producer.name, event.ccFlag)
            }
        }
    }

    /**
     * Reads a "messagingService" array from getPushDebugInfo(). Only when it has more than two
     * entries does it warn, then log each entry whose priority is above -1. It never changes
     * behaviour, only logs.
     */
    private fun checkForMPPImplementation() {
        getPushDebugInfo().optJSONArray("messagingService")?.let { messageServices ->
            if (messageServices.length() > 2) {
                logger.w(TAG) { "Possible Multiple Push Provider implementation issue detected in your application. This may lead to the malfunctioning of the Push SDK." }
                for (i in 0 until messageServices.length()) {
                    val messageService = messageServices.optJSONObject(i)
                    val priority = messageService.optInt("priority")
                    val name = messageService.optString("name")
                    if (priority > -1) logger.d(TAG) { "$name  is having higher priority than the Push SDK" }
                }
            }
        }
    }

    override fun componentName(): String = TAG

    /**
     * A diagnostic snapshot. Every call reads storage and queries NotificationManagerCompat again,
     * so values may differ between calls.
     */
    override fun componentState(): JSONObject =
        JSONObject().apply {
            put("isInitialized", isInitialized.get())
            put("isTornDown", isTornDown.get())
            put("senderId", config.senderId)
            put("storedSenderId", storageManager.getSenderId())
            put("applicationId", config.moduleApplicationId)
            put("deviceToken", deviceToken)
            put("pushEnabled", pushEnabled)
            put("areSystemPermissionsEnabled", areDeviceNotificationsEnabled())
            put("lastTokenRefreshTime", storageManager.getLastTokenRefreshTime())
            put("hasStoredToken", storageManager.getPushToken() != null)
        }

    // Public interface implementation starts here
    override fun init(moduleStatusBuilder: PushFeatureInitializationStatus.Builder) {
        // compareAndSet lets only the first caller run the body; concurrent or repeated calls
        // return at once. If the body throws, the flag stays true, so a later init() call returns
        // without retrying.
        if (isInitialized.compareAndSet(false, true)) {
            logger.d(TAG) { "Initializing PushManager" }

            try {
                // Must run before the sender-id checks, so that deviceToken is already loaded when
                // the no-refresh branch publishes the existing token.
                loadStoredData()

                // Initialize Firebase if sender ID is provided
                config.senderId?.let { senderId ->
                    logger.d(TAG) { "Initializing Firebase Messaging with sender ID: $senderId" }

                    checkForMPPImplementation()

                    // A sender-id change is checked before the cool down. Example: refreshed at T
                    // with the same sender id; at T+172,800,000 ms the strict < does not hold and
                    // the stored token is republished, while at T+172,800,001 ms a refresh is
                    // scheduled.
                    val currentSenderId = storageManager.getSenderId()
                    val lastRefreshTime = storageManager.getLastTokenRefreshTime()
                    val currentTime = System.currentTimeMillis()

                    // Check if we need to refresh the token and publish the event
                    when {
                        // Case 1: Sender ID has changed
                        currentSenderId != senderId -> {
                            logger.d(TAG) {
                                "Sender ID has changed from '$currentSenderId' to '$senderId'. Refreshing system token."
                            }
                            // Stored before dispatching, so the next init sees a matching id.
                            // refreshToken writes the id again on success and clears it on
                            // failure, which makes the next init take this branch again.
                            storageManager.setSenderId(senderId)
                            scheduleTokenRefresh()
                        }

                        // Case 2: Token refresh cool down expired
                        lastRefreshTime + TOKEN_REFRESH_TIMEOUT < currentTime -> {
                            logger.d(TAG) { "Push token refresh cool down expired. Refreshing system token." }
                            scheduleTokenRefresh()
                        }
                        // Case 3: No token refresh needed - publish existing token
                        else -> {
                            logger.d(TAG) { "Token refresh not needed. Last refresh: ${Date(lastRefreshTime)}" }
                            // With no stored token, nothing is published in this branch.
                            deviceToken?.let {
                                // Publish the event for existing token
                                sdkComponents.eventMessenger.publish(
                                    PushTokenRefreshedEvent.create(it)
                                )
                            }
                        }
                    }
                } ?: run {

                    logger.w(TAG) {
                        "No sender ID was provided during initialization. You will not receive push messages until a token is manually set."
                    }

                    // Storing null means a later init that does have a sender id sees a change and
                    // schedules a refresh.
                    storageManager.setSenderId(null)
                }

                // Set up event listener
                sdkComponents.eventMessenger.subscribe(
                    eventListener,
                    OnApplicationForegroundEvent::class.java,
                    PackageReplacedEvent::class.java,
                    GDPRStatusChangeEvent::class.java
                )

                logger.d(TAG) { "PushManager initialized successfully" }

            } catch (e: Exception) {
                logger.e(TAG, e) { "Failed to initialize PushManager" }
                // Rethrown after logging, so the caller sees the failure. The event listener is
                // not subscribed in that case.
                throw e
            }
        }
    }

    /**
     * Processes a Firebase RemoteMessage when using @see [android.app.Application] onMessageReceived.
     *
     * This method extracts the message data and date sent, then calls [handleMessage] to process the message.
     *
     * @param message The Firebase RemoteMessage to process
     * @return true if the message was handled by this module, false otherwise
     */
    override fun handleMessage(message: RemoteMessage): Boolean {
        // data is copied into a mutable map so the sent time can be added as a decimal string. Any
        // payload value under the same key is overwritten. onMessageReceived parses it back with
        // toLongOrNull.
        val messageData = message.data.toMutableMap()
        messageData[EVENT_KEY_MESSAGE_DATE_UTC] = message.sentTime.toString()
        return handleMessage(messageData.toMap())
    }

    override fun handleMessage(messageData: Map<String, String>): Boolean {

        // Check if this is a Marketing Cloud push message
        if (!isSolbeLixPush(messageData)) {
            logger.d(TAG) { "Ignoring non-SFMC push message" }
            return false
        }

        // Returns right after dispatching. Processing continues asynchronously, and its failures
        // are only logged.
        onMessageReceived(messageData)
        return true
    }

    /**
     * Unlike disablePush there is no already-enabled check, so each call publishes a capability
     * event and rewrites storage.
     */
    override fun enablePush() {
        if (isTornDown.get()) {
            logger.w(TAG) { "PushManager is torn down, cannot enable push" }
            return
        }

        pushEnabled.set(true)
        // publishPushCapabilityEvent reads pushEnabled, so the flag must be set first. Storage is
        // written after the event is published.
        publishPushCapabilityEvent()
        storageManager.setPushEnabled(true)
        storageManager.setSystemPermissionsEnabled(areDeviceNotificationsEnabled())
        logger.d(TAG) { "Push messaging enabled" }
    }

    override fun disablePush() {
        if (isTornDown.get()) {
            logger.w(TAG) { "PushManager is torn down, cannot disable push" }
            return
        }

        // Returning here avoids publishing a duplicate capability event when push is already off.
        if (!pushEnabled.get()) {
            logger.d(TAG) { "push is already disabled" }
            return
        }

        pushEnabled.set(false)
        publishPushCapabilityEvent()
        storageManager.setPushEnabled(false)
        storageManager.setSystemPermissionsEnabled(areDeviceNotificationsEnabled())
        logger.d(TAG) { "Push messaging disabled" }
    }

    override fun isPushEnabled(): Boolean {
        // True only when PushStatus.create, given the user flag and the live system permission,
        // yields Enabled. Turning off system notifications therefore makes this false even after
        // enablePush.
        return pushEnabledState == PushStatus.Enabled
    }

    override fun getPushDebugInfo(): JSONObject {
        return JSONObject().apply {
            put("senderId", config.senderId ?: JSONObject.NULL)
            // JSONObject.NULL keeps the key present. In org.json, putting a null value removes the
            // key instead.
            put("deviceToken", deviceToken ?: JSONObject.NULL)
            put("pushEnabled", pushEnabled)
            put("isInitialized", isInitialized.get())
            put("isTornDown", isTornDown.get())
            put("applicationId", config.moduleApplicationId)
            put("tokenRefreshListeners", tokenRefreshListeners.size)
            put("silentPushListeners", silentPushListeners.size)
            put("lastTokenRefreshTime", storageManager.getLastTokenRefreshTime())
            put(
                "debugInfo",
                PushUtils.dumpPushData(context, config.senderId, deviceToken)
            )
        }
    }

    /**
     * Only the in-memory value. It is null until loadStoredData finds a token, refreshToken
     * succeeds or setPushToken is called.
     */
    override val pushToken: String?
        get() = deviceToken

    /**
     * Recomputed on every access, so it follows OS notification settings without needing a
     * foreground event.
     */
    override val pushEnabledState: PushStatus
        get() {
            val notificationsEnabled = pushEnabled.get()
            val systemEnabled = areDeviceNotificationsEnabled()
            return PushStatus.create(notificationsEnabled, systemEnabled)
        }

    override fun setPushToken(pushToken: String) {
        if (isTornDown.get()) {
            logger.w(TAG) { "PushManager is torn down, cannot set token" }
            return
        }

        // isBlank rejects empty and whitespace-only tokens. Neither storage nor listeners are
        // touched in that case.
        if (pushToken.isBlank()) {
            logger.e(TAG) { "Provided pushToken was null or empty" }
            return
        }

        // Only logs. The manual token is still stored below.
        config.senderId?.let {
            logger.d(TAG) {
                "Setting the SenderId during SDK initialization and setting the push token will cause conflicts in the system and could prevent the device from receiving push messages."
            }
        }

        logger.d(TAG) { "Setting push token: $pushToken" }

        // make sure SenderId does not get set
        storageManager.setSenderId(null)

        // Save the token and updated time to storage
        val timeStamp = System.currentTimeMillis()
        storageManager.setPushToken(pushToken)
        // The timestamp resets the 48-hour cool down checked in init.
        storageManager.setLastTokenRefreshTime(timeStamp)

        // Notify the SDK components
        sdkComponents.eventMessenger.publish(PushTokenRefreshedEvent.create(pushToken))

        // Update internal state and notify listeners
        deviceToken = pushToken
        // Each listener runs in its own try, so one throwing listener does not stop the others. By
        // this point the token is already stored and published.
        tokenRefreshListeners.forEach { listener ->
            try {
                listener?.onTokenRefreshed(pushToken)
            } catch (e: Exception) {
                logger.e(TAG, e) { "Error in token refresh listener" }
            }
        }
    }

    /**
     * Reads both values live. Callers update pushEnabled before calling, so the event carries the
     * new state.
     */
    private fun publishPushCapabilityEvent() {
        val pushAppEvent = PushCapabilityEvent(pushEnabled.get(), areDeviceNotificationsEnabled())
        logger.d(TAG) { "Publishing $pushAppEvent" }
        sdkComponents.eventMessenger.publish(pushAppEvent)
    }

    private fun areDeviceNotificationsEnabled(): Boolean {
        // The app-level notification switch the OS reports. No permission is requested here.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun registerTokenRefreshListener(listener: PushTokenRefreshListener) {
        // Duplicate registration of the same listener has no extra effect because the set keeps
        // one entry.
        tokenRefreshListeners.add(listener)
        logger.d(TAG) { "Registered token refresh listener: ${listener.javaClass.simpleName}" }
    }

    override fun unregisterTokenRefreshListener(listener: PushTokenRefreshListener) {
        tokenRefreshListeners.remove(listener)
        logger.d(TAG) { "Unregistered token refresh listener: ${listener.javaClass.simpleName}" }
    }

    override fun registerSilentPushListener(listener: SilentPushListener) {
        silentPushListeners.add(listener)
        logger.d(TAG) { "Registered silent push listener: ${listener.javaClass.simpleName}" }
    }

    override fun unregisterSilentPushListener(listener: SilentPushListener) {
        silentPushListeners.remove(listener)
        logger.d(TAG) { "Unregistered silent push listener: ${listener.javaClass.simpleName}" }
    }

    /**
     * shouldUnInit is not consulted; both paths run the same teardown.
     */
    override fun tearDown(shouldUnInit: Boolean) {
        tearDown()
    }

    /**
     * Tears down the PushManager and cleans up resources.
     */
    internal fun tearDown() {
        // Only the first call clears state; later calls skip the whole block. Cleared listeners
        // must be registered again by callers.
        if (isTornDown.compareAndSet(false, true)) {
            logger.d(TAG) { "Tearing down PushManager" }

            isInitialized.set(false)
            tokenRefreshListeners.clear()
            silentPushListeners.clear()

            sdkComponents.eventMessenger.unsubscribe(eventListener)
        }
    }

    // Internal methods for immediate internal use only
    /**
     * Loads stored data from the storage manager.
     */
    private fun loadStoredData() {
        // Failures are only logged, so init continues with whatever values were already in memory.
        // For example, pushEnabled stays true if reading it throws.
        try {
            deviceToken = storageManager.getPushToken()
            logger.d(TAG) { "Loaded stored token: $deviceToken" }

            pushEnabled.set(storageManager.isPushEnabled())
            logger.d(TAG) { "Loaded push enabled state: $pushEnabled" }

        } catch (e: Exception) {
            logger.e(TAG, e) { "Error loading stored data" }
        }
    }

    /**
     * Processes and displays an incoming push message.
     */
    internal fun onMessageReceived(messageData: Map<String, String>?) {
        // GDPR is checked on the caller's thread before anything is queued. A blocked or null
        // payload never reaches the executor.
        if (messageData == null || shouldBlockMessage(messageData)) {
            logger.d(TAG) { "Ignoring push message" }
            return
        }

        // Execute on IO thread to avoid blocking
        sdkComponents.executors.networkIO.submit {

            // Runs before the enabled check, so sync pushes are published even when push is
            // disabled.
            if (isSyncPush(messageData)) {
                logger.d(TAG) { "Sync handler push received." }

                sdkComponents.eventMessenger.publish(
                    SilentPushEvent(messageData = messageData, timeStamp = System.currentTimeMillis())
                )

                return@submit
            }

            // isPushEnabled also requires the OS notification setting. With notifications off,
            // content-available and control-flag messages are dropped here too.
            if (!isPushEnabled()) {
                logger.d(TAG) { "Push Messaging is disabled.  Ignoring message." }
                return@submit
            }

            try {
                // Decompress the message
                val decompressedData = CompressionUtility.decompress(messageData)

                // Create message from decompressed data
                val message = NotificationMessageAccessor.fromPushData(decompressedData)

                val eventReceiveTimeInMillis = System.currentTimeMillis()
                // Falls back to the current time when the key is missing or not numeric. Example:
                // a map passed straight to handleMessage(Map) without messageDateUtc.
                val eventSentTimeInUTCInMillis =
                    messageData[EVENT_KEY_MESSAGE_DATE_UTC]?.toLongOrNull() ?: System.currentTimeMillis()

                // create event for the notification push received
                val pushReceivedEvent: PushReceivedEvent = message.asPushReceivedEvent(
                    receiveTime = eventReceiveTimeInMillis,
                    sentTime = eventSentTimeInUTCInMillis,
                    type = messageData["_mt"],
                    rawPayload = messageData
                )
                // Published before branching, so it also goes out for silent messages and for
                // messages later dropped for having no alert.
                sdkComponents.eventMessenger.publish(pushReceivedEvent)

                // When both keys are present, content-available wins and the control flag is
                // ignored.
                when {
                    // Handle content available messages
                    messageData.containsKey(PAYLOAD_KEY_CONTENT_AVAILABLE) -> {
                        handleContentAvailable(messageData)
                    }

                    // Handle control flag messages
                    messageData.containsKey(PAYLOAD_KEY_SILENT_PUSH_CONTROL) -> {
                        // Convert to mutable map for handleControlFlag
                        handleControlFlag(messageData.toMutableMap())
                    }

                    // Handle regular notifications
                    else -> {
                        // Check if message has an alert
                        if (TextUtils.isEmpty(message.alert.trim())) {
                            logger.d(TAG) { "Message was received but does not have an alert message ${message.id}" }
                            return@submit
                        }

                        richFeaturePreloader.preWarmRichFeaturesCache(message)

                        // Show the notification
                        notificationManager.showNotificationMessage(message)
                    }
                }
            } catch (e: PushException) {
                // The "_m" value is used only to identify the message in the log.
                val id = messageData["_m"]
                logger.e(TAG, e) { "Unable to show push notification $id" }
            } catch (e: Exception) {
                logger.e(TAG, e) { "Unable to show push notification" }
            }
        }
    }

    /**
     * Refreshes the FCM token.
     */
    internal fun refreshToken(): JobResult {

        // Returns FAILURE without contacting Firebase, so the job dispatcher sees the refresh as
        // not done.
        if (isTornDown.get()) {
            logger.w(TAG) { "PushManager is torn down, cannot refresh token" }
            return JobResult.FAILURE
        }

        try {
            logger.d(TAG) { "Refreshing Firebase device token" }

            // The token request is asynchronous. SUCCESS is returned once the listener is
            // attached, and the real outcome is handled in the callback.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result

                    // Set in memory before storage, so pushToken reflects the new token even while
                    // the storage writes are still in progress.
                    deviceToken = token

                    // Save the token and updated time to storage
                    val timeStamp = System.currentTimeMillis()
                    storageManager.setPushToken(token)
                    storageManager.setLastTokenRefreshTime(timeStamp)
                    // The sender id is stored only when one is configured. A manually cleared id
                    // stays null when config.senderId is null.
                    config.senderId?.let { storageManager.setSenderId(it) }

                    logger.d(TAG) { "Firebase token refreshed successfully: $token..." }

                    // Notify the SDK components
                    sdkComponents.eventMessenger.publish(PushTokenRefreshedEvent.create(token))

                    // Notify local listeners
                    tokenRefreshListeners.forEach { listener ->
                        try {
                            listener?.onTokenRefreshed(token)
                        } catch (e: Exception) {
                            logger.e(TAG, e) { "Error in token refresh listener" }
                        }
                    }
                } else {
                    logger.e(TAG, task.exception) { "Failed to refresh Firebase token" }
                    // Clearing the stored sender id makes the next init with a configured id take
                    // the sender-changed branch and retry.
                    storageManager.setSenderId(null)
                }
            }

            return JobResult.SUCCESS

        } catch (e: Exception) {
            logger.e(TAG, e) { "Error refreshing token" }
            return JobResult.FAILURE
        }
    }

    /**
     * Handles content available push messages.
     */
    private fun handleContentAvailable(messageData: Map<String, String>) {
        // Example: "1" notifies listeners; "true" fails to parse, is logged and becomes 0; "2"
        // parses but is not 1, so nothing happens.
        val contentAvailable = messageData[PAYLOAD_KEY_CONTENT_AVAILABLE]
        val isContentAvailable = if (contentAvailable != null) {
            logger.d(TAG) { "handleContentAvailable: $contentAvailable" }
            try {
                contentAvailable.toInt()
            } catch (e: Exception) {
                logger.e(TAG, e) { "Unable to parse content available flag: $contentAvailable" }
                0
            }
        } else {
            0
        }

        if (isContentAvailable == 1) {
            notifySilentPush(messageData)
        }
    }

    /**
     * Handles control flag push messages.
     */
    private fun handleControlFlag(messageData: MutableMap<String, String>) {
        // Removes the keys from the mutable copy made in onMessageReceived, never from the
        // original payload.
        messageData.remove(PAYLOAD_KEY_SILENT_PUSH_CONTROL)
        messageData.remove(PAYLOAD_KEY_SILENT_PUSH_CUSTOM_PAYLOAD)

        notifySilentPush(messageData)
    }

    /**
     * Handles silent push messages.
     */
    private fun handleSilentPush(messageData: Map<String, String>) {
        logger.d(TAG) { "Handling silent push message" }
    }

    /**
     * Checks if this is a sync push message.
     */
    internal fun isSyncPush(messageData: Map<String, String>): Boolean {
        // Only key presence is checked, never the value. For example, a payload with "_sync" set
        // to an empty string still counts as a sync push.
        return messageData.containsKey(PAYLOAD_KEY_SYNC) || messageData.containsKey(PAYLOAD_KEY_NODES)
    }

    /**
     * Notifies registered silent push listeners.
     */
    private fun notifySilentPush(messageData: Map<String, String>) {
        // runCatching catches every Throwable from a listener, so each remaining listener is still
        // called.
        silentPushListeners.forEach { listener ->
            runCatching {
                listener?.onSilentPushReceived(messageData)
            }.getOrElse { exception ->
                logger.e(TAG, exception) { "${listener::class.java.name} threw an exception while processing the silent push message" }
            }
        }
    }

    /**
     * Schedules a token refresh operation.
     */
    private fun scheduleTokenRefresh() {

        try {
            // Schedule the token refresh job
            val jobConfig = JobConfig.Builder("PUSH_FEATURE_MODULE", "PUSH_TOKEN_REFRESH").build()
            sdkComponents.jobDispatcher.dispatch(jobConfig)
            logger.d(TAG) { "Scheduled token refresh job" }
        } catch (e: Exception) {
            logger.e(TAG, e) { "Failed to schedule token refresh job" }
        }
    }

    /**
     * Checks if a message should be blocked based on GDPR compliance.
     */
    private fun shouldBlockMessage(messageData: Map<String, String>): Boolean {
        // Read afresh from storage for every message, so a GDPR change stored by the event
        // listener applies to the next payload.
        val gdprStatus = storageManager.getGdprStatus("MCE_MODULE")

        return when {
            // Check if push messaging is blocked by GDPR
            isBlocked(gdprStatus, GDPR_PUSH_FEATURE_BIT) -> {
                logger.d(TAG) { "Blocking push message. GDPR compliance has blocked the push feature (ccFlag=$gdprStatus, bit=$GDPR_PUSH_FEATURE_BIT)" }
                true
            }

            // Check if this is an inbox message and inbox is blocked by GDPR
            isBlocked(gdprStatus, GDPR_INBOX_FEATURE_BIT) && messageData["_mt"] == INBOX_MESSAGE_TYPE -> {
                logger.d(TAG) { "Blocking push message. GDPR compliance has blocked the inbox feature (ccFlag=$gdprStatus, bit=$GDPR_INBOX_FEATURE_BIT, messageType=${messageData["_mt"]})" }
                true
            }


            else -> false
        }
    }

    /**
     * Checks if the feature is blocked based on GDPR flags.
     */
    private fun isBlocked(status: Int, mask: Int): Boolean {
        // Every bit of mask must be set in status. Example: status 5 with mask 4 gives 4, which
        // equals the mask, so the feature is blocked.
        return (status and mask) == mask
    }

    /**
     * Checks if the destination is available based on GDPR flags.
     */
    private fun hasDestination(status: Int, mask: Int): Boolean {
        // True when any bit of mask is set. For a single-bit mask this matches isBlocked; with
        // status 1 and mask 3 it returns true where isBlocked returns false.
        return (status and mask) != 0
    }
}
