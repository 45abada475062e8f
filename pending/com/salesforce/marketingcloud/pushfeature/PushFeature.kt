/*
 * Keeps one process-wide push feature instance and tracks whether it is ready. A call to init
 * records the config and, under SDK_LOCK, starts a background thread. That thread builds the
 * instance, creates its storage, notification and push components, sets the ready flag and reports
 * the status to init listeners. getInstance blocks on the same lock's monitor while initialization
 * is still running. requestSdk callbacks stay queued until the feature is ready and SFMCSdk
 * reports READY, or until notifyReady is called. Scheduled jobs are routed to the push manager,
 * and tearDown resets all static state.
 */
package com.salesforce.marketingcloud.pushfeature

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.salesforce.marketingcloud.pushfeature.config.PushFeatureConfig
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationComponent
import com.salesforce.marketingcloud.pushfeature.notifications.NotificationManager
import com.salesforce.marketingcloud.pushfeature.push.PushManager
import com.salesforce.marketingcloud.pushfeature.push.PushMessageManager
import com.salesforce.marketingcloud.pushfeature.storage.PushStorageManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The main PushFeature class that provides access to push messaging functionality
 * including push token refresh and notification handling.
 */
class PushFeature
/**
 * The constructor is private, so the only instance is the one executeInit assigns to the
 * companion's instance field.
 */
private constructor(
    val config: PushFeatureConfig,
    private val context: Context,
    private val sdkComponents: SFMCSdkComponents,
) : ModuleInterface {

    // Holds components in creation order: the notification component first, then the push manager.
    // Teardown walks this list in reverse, and getState reads it.
    private val components = ArrayList<PushFeatureModuleComponent>()
    // Once this is true, initialize refuses to build and onPerformJob fails. compareAndSet in
    // internalTearDown makes the teardown body run at most once.
    private val isTornDown = AtomicBoolean(false)

    // Push module components
    private var pushManager: PushManager? = null
    // Both lateinit fields are assigned only inside initialize, so reading them (including through
    // storageManager) before that throws UninitializedPropertyAccessException.
    private lateinit var notificationComponent: NotificationComponent
    private lateinit var storageManagerInstance: PushStorageManager

    // InitializationStatus for tracking initialization state
    private val initializationStatusRef = AtomicReference<PushFeatureInitializationStatus>()

    /** @return the PushFeatureInitializationStatus */
    val initializationStatus: PushFeatureInitializationStatus?
        get() = initializationStatusRef.get()

    /** @return the PushManager instance for push message handling */
    val pushMessageManager: PushMessageManager
        get() {
            // isReady is the companion's static flag, not per-instance state, so this getter
            // throws until executeInit marks the feature usable.
            if (!isReady) {
                throw IllegalStateException("PushFeature is not ready")
            }
            // pushManager is null if PushManager.create returned null, or after internalTearDown
            // cleared it.
            return pushManager
                ?: throw IllegalStateException("getPushMessageManager is not initialized")
        }

    /** @return the NotificationManager instance for push message handling */
    val notificationManager: NotificationManager
        get() {
            if (!isReady) {
                throw IllegalStateException("PushFeature is not ready")
            }
            // notificationComponent is not cleared on teardown, so the ready flag is the only
            // guard here.
            return notificationComponent
        }

    /** @return The PushStorageManager instance for data persistence */
    internal val storageManager: PushStorageManager
        get() = storageManagerInstance

    /** Initialize all components of the PushFeature */
    private fun initialize(): PushFeatureInitializationStatus {
        // A torn-down instance never rebuilds. This status is returned but not stored in
        // initializationStatusRef.
        if (isTornDown.get()) {
            return PushFeatureInitializationStatus.builder()
                .apply { unrecoverableException(IllegalStateException("PushFeature is torn down")) }
                .build()
        }

        // An exception from any create or init call stops the loop. Components already added stay
        // in the list, and the error status is stored and returned.
        try {
            SdkLogger.Push.d(TAG) { "Initializing PushFeature components" }

            val status = PushFeatureInitializationStatus.builder()

            // Initialize storage manager
            storageManagerInstance = PushStorageManager.create(sdkComponents)
            SdkLogger.Push.d(TAG) { "PushStorageManager initialized" }
            // The storage manager is recorded as initialized but is never added to components, so
            // the loop never inits it and teardown never tears it down.
            status.addInitializedComponent("PushStorageManager")

            // Initialize NotificationComponent for push notification operations
            notificationComponent =
                NotificationComponent.create(
                    context,
                    config,
                    sdkComponents,
                    storageManagerInstance,
                )
            // Order matters: the push manager receives notificationComponent as a dependency, and
            // reverse teardown stops the push manager before the notification component.
            components.add(notificationComponent)

            // Initialize PushManager for push message operations
            pushManager =
                PushManager.create(
                    context,
                    config,
                    sdkComponents,
                    storageManagerInstance,
                    notificationComponent,
                )
            // If create returns null, the feature runs without a push manager: token refresh jobs
            // fail and pushMessageManager throws.
            if (pushManager != null) {
                components.add(pushManager!!)
            }

            // Initialize all components
            for (component in components) {
                SdkLogger.Push.d(TAG) { "init called for ${component.componentName()}" }
                // Each component writes into the shared status builder. Its name is recorded as
                // initialized only if init returns without throwing.
                component.init(status)
                status.addInitializedComponent(component.componentName())
            }

            val initStatus = status.build()
            // Stored so that initializationStatus and getState can read the result later.
            initializationStatusRef.set(initStatus)

            SdkLogger.Push.d(TAG) { "PushFeature components initialized successfully" }
            return initStatus
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Failed to initialize PushFeature components" }
            val errorStatus =
                PushFeatureInitializationStatus.builder().apply { unrecoverableException(e) }.build()
            initializationStatusRef.set(errorStatus)
            return errorStatus
        }
    }

    /** @return true if the PushFeature has been torn down, false otherwise */
    fun isTornDown(): Boolean = isTornDown.get()

    /** Tear down the PushFeature and all its components */
    internal fun internalTearDown() {
        // Concurrent or repeated calls do nothing after the first one flips the flag.
        if (isTornDown.compareAndSet(false, true)) {
            SdkLogger.Push.d(TAG) { "Tearing down PushFeature" }

            // Tear down components in reverse order
            for (i in components.size - 1 downTo 0) {
                // Each teardown runs inside runCatching, so one failing component is logged and
                // does not stop the rest from being torn down.
                runCatching { components[i].tearDown(false) }
                    .onFailure { e ->
                        SdkLogger.Push.e(TAG, e) {
                            "Error encountered tearing down component ${components[i].componentName()}"
                        }
                    }
            }
            components.clear()
            pushManager = null
            // After this, initializationStatus returns null and getState reports "UNKNOWN".
            initializationStatusRef.set(null)
        }
    }

    // ModuleInterface implementation
    @Throws(JSONException::class)
    override fun getState(): JSONObject = JSONObject().apply {
        put("moduleName", "PushFeature")
        put("version", "1.0.0")

        // Add initialization status
        val status = initializationStatusRef.get()
        // "UNKNOWN" covers both before initialize stores a status and after teardown clears it.
        put("initializationStatus", status?.toString() ?: "UNKNOWN")

        // Add ready state
        put("isReady", isReady)
        // These two flags are the companion's static values, shared by every instance.
        put("isInitializing", isInitializing)
        put("isTornDown", isTornDown.get())

        // Add component states
        for (component in components) {
            // Each component's state goes under its own name. A failure is logged, that key is
            // skipped, and the remaining components are still added.
            runCatching { put(component.componentName(), component.componentState()) }
                .onFailure { e ->
                    SdkLogger.Push.e(TAG, e) {
                        "Failed to create component state for ${component.componentName()}"
                    }
                }
        }

        // Add storage information
        put("storageManager", "Initialized")

        // Add configuration status
        put("config", config.toString())
    }

    // The parameter named config is the JobConfig and shadows the class's PushFeatureConfig
    // property within this method.
    override fun onPerformJob(sdk: SFMCSdk, config: JobConfig): JobResult {
        if (isTornDown.get()) {
            SdkLogger.Push.w(TAG) { "PushFeature is torn down, cannot perform job" }
            return JobResult.FAILURE
        }

        try {
            SdkLogger.Push.d(TAG) { "Performing job: ${config.jobId}" }

            return when (config.jobId) {
                "PUSH_TOKEN_REFRESH" -> {
                    // Returns FAILURE when the push manager was never created or has been torn
                    // down.
                    pushManager?.refreshToken() ?: JobResult.FAILURE
                }
                else -> {
                    SdkLogger.Push.w(TAG) { "Unknown job : ${config.jobId}" }
                    JobResult.FAILURE
                }
            }
        } catch (e: Exception) {
            // Every exception is turned into FAILURE, so the job scheduler never sees this method
            // throw.
            SdkLogger.Push.e(TAG, e) { "Error performing job: ${config.jobId}" }
            return JobResult.FAILURE
        }
    }

    companion object {

        private const val TAG = "PushFeature"
        private const val INIT_CONFIG_PREFS = "PushFeaturePrefs"
        private const val INIT_CONFIG_KEY = "InitConfig"

        /**
         * Read by requestSdk handlers at delivery time and by getInstance. It stays assigned after
         * a failed init or a teardown.
         */
        @SuppressLint("StaticFieldLeak") @Volatile internal lateinit var instance: PushFeature
        /**
         * Written under SDK_LOCK but read without it in getInstance's first check and in
         * isInitializing(), which is why it is volatile.
         */
        @JvmSynthetic @Volatile private var isInitializing = false
        @JvmSynthetic @Volatile internal var isReady = false

        /**
         * Guards init, executeInit and tearDown, and also serves as the monitor that getInstance
         * waits on.
         */
        @JvmSynthetic private val SDK_LOCK = Any()
        @JvmSynthetic private val initializationListeners = ArrayList<InitializationListener>()
        @JvmSynthetic private val configRef = AtomicReference<PushFeatureConfig?>()
        @JvmSynthetic internal val SDK_INSTANCE_REQUESTS = ArrayList<WhenReadyHandler>()
        /**
         * When true, requestSdk queues its handler; when false, it delivers right away. It is
         * reset to true on every new init and on teardown.
         */
        @JvmSynthetic @Volatile private var queueSdkRequests = true

        /**
         * Initialize the PushFeature with a configured PushFeatureConfig.
         *
         * @param context the application context
         * @param config the PushFeature configuration
         * @param listener the initialization listener for async initialization (optional)
         */
        @JvmStatic
        fun init(
            context: Context,
            config: PushFeatureConfig,
            components: SFMCSdkComponents,
            listener: InitializationListener? = null,
        ) {
            // Log SDK information at the start of initialization
            SdkLogger.Push.d(TAG) { "~~ PushFeature v1.0.0 init() ~~" }

            // Set before taking the lock, so even a call that returns early as a duplicate
            // overwrites the stored config.
            configRef.set(config)

            synchronized(SDK_LOCK) {
                // On a duplicate call, the new context, config and components are ignored for the
                // existing instance.
                if (isReady || isInitializing) {
                    SdkLogger.Push.d(TAG) {
                        "PushFeature is already ${if (isReady) "initialized" else "initializing"}"
                    }
                    // A listener passed while initialization is still running is registered and
                    // completed with the result. An already-ready feature completes it
                    // immediately, with an empty status.
                    if (isReady && listener != null) {
                        // Completed on the caller's thread while SDK_LOCK is still held.
                        listener.complete(PushFeatureInitializationStatus.builder().build())
                    } else if (listener != null) {
                        synchronized(initializationListeners) { initializationListeners.add(listener) }
                    }
                    return
                }

                SdkLogger.Push.d(TAG) { "Starting PushFeature initialization" }

                // The flags are set before the thread starts, so a getInstance call made after
                // init returns sees isInitializing as true and waits.
                isReady = false
                isInitializing = true
                queueSdkRequests = true

                if (listener != null) {
                    initializationListeners.add(listener)
                }

                // Run initialization in background thread with specific name
                Thread {
                    val originalName = Thread.currentThread().name
                    // The thread is named "PushFeature_init" only while it runs, and the finally
                    // block restores its original name.
                    Thread.currentThread().name = "PushFeature_init"

                    try {
                        SdkLogger.Push.d(TAG) { "Starting init thread" }
                        // executeInit takes SDK_LOCK itself, so it blocks until the caller of init
                        // leaves its synchronized block.
                        executeInit(context, config, components)
                    } finally {
                        Thread.currentThread().name = originalName
                        SdkLogger.Push.d(TAG) { "~~ PushFeature v1.0.0 init complete ~~" }
                    }
                }
                    .start()
            }
        }

        @JvmStatic
        @JvmName("requestSdk")
        fun requestSdk(listener: WhenReadyListener) {
            requestSdk(null, listener)
        }

        @JvmStatic
        @JvmName("requestSdk")
        fun requestSdk(looper: Looper?, listener: WhenReadyListener) {
            // execute reads instance at delivery time, not at request time. Exceptions thrown by
            // the listener are logged and not passed on.
            val handler =
                object : WhenReadyHandler(looper, listener) {
                    override fun execute(listener: WhenReadyListener) {
                        try {
                            listener.ready(instance)
                        } catch (e: Exception) {
                            SdkLogger.Push.e(TAG, e) {
                                "Error occurred in ${listener.javaClass.name}"
                            }
                        }
                    }
                }
            synchronized(SDK_INSTANCE_REQUESTS) {
                // The check and the add share a lock with the drain in notifySdkRequesters. A
                // handler is therefore either drained there or finds the flag false and delivers
                // itself.
                if (queueSdkRequests) {
                    SDK_INSTANCE_REQUESTS.add(handler)
                } else {
                    handler.deliverSdk()
                }
            }
        }

        /**
         * Unregister a WhenReadyListener from the PushFeature instance. This listener will no
         * longer receive callbacks when the SDK is ready.
         *
         * @param listener the WhenReadyListener to unregister
         */
        @JvmStatic
        @JvmName("unregisterWhenReadyListener")
        fun unregisterWhenReadyListener(listener: WhenReadyListener) {
            synchronized(SDK_INSTANCE_REQUESTS) {
                // Listeners are matched by equality. Only handlers still in the queue are removed;
                // ones already delivered are unaffected.
                SDK_INSTANCE_REQUESTS.removeAll { handler -> handler.listener == listener }
            }
        }

        @JvmStatic
        private fun executeInit(
            context: Context,
            config: PushFeatureConfig,
            components: SFMCSdkComponents,
        ) {
            SdkLogger.Push.d(TAG) { "executeInit $config" }
            // Every path through this block ends with notifyAll on SDK_LOCK, which wakes
            // getInstance waiters so they re-check the flags.
            synchronized(SDK_LOCK) {
                try {
                    // The application context is stored, so the static instance does not hold a
                    // shorter-lived context.
                    instance = PushFeature(config, context.applicationContext, components)
                    val status = instance.initialize()

                    SdkLogger.Push.d(TAG) { "PushFeature init finished with status: $status" }

                    isReady = status.isUsable()
                    isInitializing = false

                    if (isReady) {
                        SdkLogger.Push.d(TAG) { "PushFeature is ready" }
                        // Queued requests are delivered only when SFMCSdk is also READY. For
                        // example, if SFMCSdk is still initializing, the flag stays true,
                        // notifySdkRequesters(true) does nothing, and delivery waits for
                        // notifyReady.
                        queueSdkRequests =
                            SFMCSdk.initializationState != InitializationState.READY
                        notifySdkRequesters(queueSdkRequests)
                        // Queued requesters are handled before init listeners receive the status.
                        notifyInitializationListeners(status)
                    } else {
                        // On an unusable status, the new instance is torn down, queued requests
                        // are dropped without delivery, and listeners receive the failing status.
                        instance.internalTearDown()
                        SdkLogger.Push.e(TAG) { "PushFeature initialization failed" }
                        synchronized(SDK_INSTANCE_REQUESTS) { SDK_INSTANCE_REQUESTS.clear() }
                        notifyInitializationListeners(status)
                    }
                } catch (e: Exception) {
                    SdkLogger.Push.e(TAG, e) { "Error during PushFeature initialization" }
                    // If the constructor itself threw, instance still holds whatever it held
                    // before this call, or is unassigned.
                    isReady = false
                    isInitializing = false

                    synchronized(SDK_INSTANCE_REQUESTS) { SDK_INSTANCE_REQUESTS.clear() }

                    val errorStatus =
                        PushFeatureInitializationStatus.builder()
                            .apply { unrecoverableException(e) }
                            .build()
                    notifyInitializationListeners(errorStatus)
                }
                (SDK_LOCK as Object).notifyAll()
            }
        }

        @JvmSynthetic
        private fun notifyInitializationListeners(status: PushFeatureInitializationStatus) {
            // Listeners run while both initializationListeners and SDK_LOCK are held. Clearing the
            // list afterwards means each registered listener is completed once.
            synchronized(initializationListeners) {
                for (listener in initializationListeners) {
                    try {
                        listener.complete(status)
                    } catch (e: Exception) {
                        SdkLogger.Push.e(TAG, e) { "Error in initialization listener" }
                    }
                }
                initializationListeners.clear()
            }
        }

        @JvmSynthetic
        private fun notifySdkRequesters(queueSdkRequests: Boolean) {
            synchronized(SDK_INSTANCE_REQUESTS) {
                // This parameter shadows the companion field. The drain happens only when the
                // caller passes false.
                if (!queueSdkRequests) {
                    SdkLogger.Push.d(TAG) {
                        "Delivering queued SDK requests to ${SDK_INSTANCE_REQUESTS.size} listeners"
                    }
                    if (SDK_INSTANCE_REQUESTS.isNotEmpty()) {
                        // Handlers are delivered in the order they were registered, then the queue
                        // is emptied.
                        for (handler in SDK_INSTANCE_REQUESTS) {
                            handler.deliverSdk()
                        }
                        SDK_INSTANCE_REQUESTS.clear()
                    }
                }
            }
        }

        /**
         * Get the PushFeature instance, waiting for an initialization in progress to finish.
         *
         * @return The PushFeature instance.
         */
        @JvmStatic
        fun getInstance(): PushFeature {
            // Check if initialization has been called
            if (!isInitializing && !isReady) {
                // This lock-free check means a call made before any init throws at once instead of
                // waiting forever.
                throw IllegalStateException(
                    "PushFeature#init must be called before calling PushFeature#getInstance",
                )
            }

            val returnableInstance: PushFeature

            synchronized(SDK_LOCK) {
                if (!isReady) {
                    // The loop re-checks after each wakeup. wait releases SDK_LOCK, which lets
                    // executeInit acquire it and finish.
                    while (!isReady && isInitializing) {
                        try {
                            (SDK_LOCK as Object).wait()
                        } catch (e: InterruptedException) {
                            // The interrupt flag is restored before throwing, so callers up the
                            // stack can still see the interrupt.
                            Thread.currentThread().interrupt()
                            throw IllegalStateException(
                                "Interrupted while waiting for PushFeature initialization",
                            )
                        }
                    }

                    // Reached when initialization ended without becoming usable, or when tearDown
                    // reset the flags while this thread was waiting.
                    if (!isReady) {
                        throw IllegalStateException("PushFeature initialization failed")
                    }
                    return instance
                }

                // When already ready, the current instance is returned without waiting.
                returnableInstance = instance
            }

            return returnableInstance
        }

        /**
         * Check if the PushFeature is currently initializing.
         *
         * @return true if initialization is in progress, false otherwise
         */
        @JvmStatic
        @JvmName("isInitializing")
        fun isInitializing(): Boolean = isInitializing

        /**
         * Check if the PushFeature is ready for use.
         *
         * @return true if ready, false otherwise
         */
        @JvmStatic
        @JvmName("isReady")
        fun isReady(): Boolean = isReady

        /** Indicate that the SDK is ready and can be used. */
        fun notifyReady() {
            // Ignored until the feature is ready. A call made while init is still running does not
            // open the queue; in that case executeInit's SFMCSdk check decides.
            if (!isReady) {
                return
            }
            // After this, requestSdk delivers directly instead of queueing.
            queueSdkRequests = false
            notifySdkRequesters(false)
        }

        /** Tear down the PushFeature singleton instance. */
        @JvmStatic
        internal fun tearDown() {
            // Holding SDK_LOCK keeps teardown from interleaving with executeInit or init.
            synchronized(SDK_LOCK) {
                // Tear down the instance if it exists
                if (::instance.isInitialized) {
                    // The check is needed because instance is lateinit and stays unassigned if
                    // init never reached executeInit.
                    instance.internalTearDown()
                }

                // Reset all static state
                isReady = false
                isInitializing = false
                configRef.set(null)

                // Clear listeners
                synchronized(initializationListeners) { initializationListeners.clear() }
                // Queued requests are dropped without delivery. Resetting queueSdkRequests to true
                // makes later requests wait for the next successful init.
                synchronized(SDK_INSTANCE_REQUESTS) { SDK_INSTANCE_REQUESTS.clear() }

                // Reset queue state
                queueSdkRequests = true
            }
        }
    }
}
