package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * SFMCSdk Component responsible for delivering events to subscribed applications.
 */
class EventMessenger(
    private val eventDeliveryExecutor: ExecutorService,
) : SFMCSdkComponent, EventMessengerApi {
    /**
     * Keys are WeakReference objects, which compare by identity. Each subscribe call adds a
     * separate entry, even for the same callback, so a callback subscribed twice gets each
     * matching event once per entry. unsubscribe removes all of its entries.
     */
    private val subscriptions = ConcurrentHashMap<WeakReference<EventCallback<*>>, Set<Class<out SdkEvent>>>()
    /**
     * Keyed by the event's runtime class. Only the latest sticky event of each concrete class is
     * kept; publishing another one of the same class replaces it.
     */
    private val stickyEvents = ConcurrentHashMap<Class<out SdkEvent>, SdkEvent>()

    /**
     * Subscribes a callback to receive events of the specified type.
     *
     * The callback is stored as a weak reference to prevent memory leaks. If a sticky event
     * of the specified type has been previously published, the callback will immediately
     * receive that event.
     *
     * @param T The specific type of SdkEvent to subscribe to
     * @param callback The EventCallback to receive events
     * @param c The Class of the event type to subscribe to
     */
    override fun <T : SdkEvent> subscribe(
        callback: EventCallback<T>,
        c: Class<T>,
    ) {
        SdkLogger.Unified.d(TAG) { "Subscribing to event type: ${c.simpleName}" }

        // Always inserts a new entry and never replaces an earlier subscription. Live events can
        // reach the callback as soon as this put happens, before its sticky events arrive.
        subscriptions[WeakReference(callback)] = setOf(c)
        // Deliver sticky events after subscription
        try {
            // Sticky delivery takes two executor hops: this task, then one task per sticky event.
            // On a single-thread executor they run after any tasks already queued.
            eventDeliveryExecutor.submit {
                SFMCSdk.requestSdk { sdk ->
                    deliverStickyEventsToCallback(callback, setOf(c))
                }
            }
        } catch (e: Exception) {
            // submit throws RejectedExecutionException once the executor is shut down. The
            // subscription stays registered even when sticky delivery is skipped.
            SdkLogger.Unified.w(TAG, tr = e) { "Sticky event delivery failed for ${c.simpleName}. Executor may be shut down or invalid." }
        }
    }

    /**
     * Subscribes a callback to receive multiple types of events.
     *
     * The callback is stored as a weak reference to prevent memory leaks. If sticky events
     * matching any of the subscribed event types have been previously published, the callback
     * will immediately receive those events.
     *
     * @param callback The EventCallback to receive events of type SdkEvent
     * @param types Varargs of Class objects representing the SdkEvent types to subscribe to
     */
    override fun subscribe(
        callback: EventCallback<SdkEvent>,
        vararg types: Class<out SdkEvent>,
    ) {
        // Convert varargs to Set<Class<out SdkEvent>>
        val typeSet = types.toSet()
        SdkLogger.Unified.d(TAG) { "Multi-subscribing to ${typeSet.size} event types: ${typeSet.map { it.simpleName }}" }

        // A call with no types registers an empty set, which isEventMatch never matches, so that
        // entry receives nothing.
        subscriptions[WeakReference(callback)] = typeSet

        // Deliver sticky events after subscription
        // Safe executor submission
        try {
            eventDeliveryExecutor.submit {
                SFMCSdk.requestSdk { sdk ->
                    deliverStickyEventsToCallback(callback, typeSet)
                }
            }
        } catch (e: Exception) {
            SdkLogger.Unified.w(TAG, tr = e) { "Sticky event delivery failed for ${typeSet.map { it.simpleName }} event types. Executor may be shut down or invalid.}" }
        }
    }

    /**
     * Delivers an event to all relevant subscribers.
     *
     * This method handles weak reference cleanup during iteration and logs delivery statistics.
     *
     * @param event The event to deliver
     */
    private fun deliverEventToSubscribers(event: SdkEvent) {
        val eventType = event::class.java
        var deliveryCount = 0
        val deadReferences = mutableListOf<WeakReference<EventCallback<*>>>()

        // ConcurrentHashMap iteration is weakly consistent, so subscriptions added or removed
        // during delivery may or may not be seen by this event.
        subscriptions.forEach { (weakRef, types) ->
            val callback = weakRef.get()

            // The callback was garbage collected. Its entry is pruned below rather than while
            // iterating.
            if (callback == null) {
                // Mark dead reference for cleanup
                deadReferences.add(weakRef)
                return@forEach
            }

            // Matching uses isAssignableFrom, so subscribing to a supertype also receives all of
            // its subclasses.
            if (!isEventMatch(eventType, types)) return@forEach

            try {
                // Deliver event to subscriber
                eventDeliveryExecutor.submit {
                    // Each callback runs as its own task, so a slow or throwing callback does not
                    // stop delivery to the others.
                    safeInvokeCallback(callback, event)
                }
                // Counts submitted tasks, not callbacks that finished successfully.
                deliveryCount++
            } catch (e: Exception) {
                SdkLogger.Unified.w(TAG, tr = e) { "Callback execution failed for ${event.eventType}. Executor may be shut down or invalid." }
            }
        }
        // Clean up dead references after iteration to avoid ConcurrentModificationException
        deadReferences.forEach { deadRef ->
            subscriptions.remove(deadRef)
        }

        if (deadReferences.isNotEmpty()) {
            SdkLogger.Unified.d(TAG) { "removed ${deadReferences.size} GC callbacks during delivery" }
        }
        SdkLogger.Unified.d(TAG) { "Delivered event ${event.eventType} to $deliveryCount active subscribers" }
    }

    /**
     * Delivers sticky events to a newly subscribed callback, filtered by the subscribed event types.
     *
     * This method iterates through all stored sticky events and delivers those matching the
     * subscribed types to the specified callback. This ensures new subscribers receive the
     * most recent sticky events of types they subscribed to.
     *
     * @param callback The callback to receive sticky events
     * @param types The set of event types the callback subscribed to
     */
    private fun deliverStickyEventsToCallback(
        callback: EventCallback<*>,
        types: Set<Class<out SdkEvent>>,
    ) {
        var stickyDeliveryCount = 0

        // Iterate through all stored sticky events
        stickyEvents.values.forEach { stickyEvent ->
            val eventType = stickyEvent::class.java

            // Check if this sticky event matches any of the subscribed types
            if (!isEventMatch(eventType, types)) return@forEach

            try {
                // Holding the callback strongly inside the task keeps it reachable until the task
                // runs.
                eventDeliveryExecutor.submit {
                    safeInvokeCallback(callback, stickyEvent)
                }
                stickyDeliveryCount++
            } catch (e: Exception) {
                SdkLogger.Unified.w(TAG) { "Sticky event callback execution failed for ${stickyEvent.eventType}. Executor may be shut down or invalid. Error: ${e.message}" }
            }
        }

        if (stickyDeliveryCount > 0) {
            SdkLogger.Unified.d(TAG) { "Delivered $stickyDeliveryCount sticky events to new subscriber" }
        }
    }

    /**
     *  check subscriptions - types to see if eventType is an inherited class or matches
     *  @param eventType
     *  @param types subscriptions to iterate through
     *  @return boolean if eventType is an inherited class or main class
     */
    private fun isEventMatch(
        eventType: Class<*>,
        types: Set<Class<out SdkEvent>>?,
    ): Boolean {
        // Null or empty type sets match no event.
        if (types.isNullOrEmpty()) return false
        return types.any { subscribedType ->
            subscribedType.isAssignableFrom(eventType)
        }
    }

    /**
     * Safely invokes an event callback with error handling.
     *
     * This method wraps callback invocation in a try-catch block to prevent
     * individual callback failures from affecting the entire event delivery process.
     *
     * @param callback The callback to invoke
     * @param event The event to deliver
     */
    private fun safeInvokeCallback(
        callback: EventCallback<*>,
        event: SdkEvent,
    ) {
        try {
            // The unchecked cast is not verified at runtime. Agreement between event and callback
            // type depends on the isEventMatch filtering done before submission.
            @Suppress("UNCHECKED_CAST")
            (callback as EventCallback<SdkEvent>).onEventPublished(event)
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, tr = e) { "Exception in event callback for ${event.eventType}. Check your callback ${callback::class.java.simpleName} implementation for errors." }
        }
    }

    /**
     * Removes dead weak references from the subscription map.
     */
    internal fun cleanupDeadWeakReferences() {
        // Takes a snapshot list first, so removal does not happen while filtering over the live
        // key set.
        val deadKeys = subscriptions.keys.filter { it.get() == null }
        deadKeys.forEach { subscriptions.remove(it) }

        if (deadKeys.isNotEmpty()) {
            SdkLogger.Unified.d(TAG) { "cleanup removed ${deadKeys.size} dead callback" }
        }
    }

    /**
     * Unique name identifier for this component.
     *
     * @return The constant TAG string "EventMessenger"
     */
    override fun componentName(): String = TAG

    /**
     * Returns comprehensive state information for debugging and monitoring.
     *
     * @return JSONObject containing current messenger state and statistics
     */
    override fun componentState(): JSONObject =
        JSONObject().apply {
            put("componentName", componentName())
            put("executorStatus", getExecutorStatus())
            put("executorType", eventDeliveryExecutor::class.java.simpleName)

            // Add subscription statistics using existing method
            val subscriptionInfo = getSubscriptionInfo()
            put(
                "subscriptions",
                JSONObject().apply {
                    put("total", subscriptionInfo.totalSubscriptions)
                    put("active", subscriptionInfo.activeCallbacks)
                    put("deadReferences", subscriptionInfo.deadReferences)
                    put("stickyEvents", subscriptionInfo.stickyEvents)
                },
            )

            // Add memory usage information
            put(
                "memoryUsage",
                JSONObject().apply {
                    put("subscriptionMapSize", subscriptions.size)
                    put("stickyEventsMapSize", stickyEvents.size)
                },
            )

            // Add delivery statistics
            put(
                "deliveryHealth",
                JSONObject().apply {
                    // Only ThreadPoolExecutor exposes queue size and active count.
                    // Executors.newSingleThreadExecutor returns a wrapper, so the shared executor
                    // reports "N/A" here.
                    val executorQueueSize = (eventDeliveryExecutor as? ThreadPoolExecutor)?.queue?.size ?: "N/A"
                    put("executorQueueSize", executorQueueSize)

                    val activeThreads = (eventDeliveryExecutor as? ThreadPoolExecutor)?.activeCount ?: "N/A"
                    put("executorActiveThreads", activeThreads)
                },
            )

            // Add event type breakdown
            put(
                "eventTypeDistribution",
                JSONObject().apply {
                    val typeCount = mutableMapOf<String, Int>()
                    subscriptions.values.forEach { eventTypes ->
                        eventTypes.forEach { eventClass ->
                            val className = eventClass.simpleName
                            // Counts by simple name, so distinct classes sharing a simple name are
                            // merged into one entry.
                            typeCount[className] = typeCount.getOrDefault(className, 0) + 1
                        }
                    }
                    typeCount.forEach { (eventType, count) ->
                        put(eventType, count)
                    }
                },
            )

            // Add sticky events list
            put(
                "stickyEventTypes",
                JSONArray().apply {
                    stickyEvents.keys.forEach { eventClass ->
                        put(eventClass.simpleName)
                    }
                },
            )
        }

    /**
     * Gets comprehensive subscription statistics for monitoring and debugging.
     *
     * @return SubscriptionInfo containing detailed subscription metrics
     */
    internal fun getSubscriptionInfo(): SubscriptionInfo {
        val totalSubscriptions = subscriptions.size
        // size and this count are read at different moments, so under concurrent changes the
        // totals may not add up exactly. For example, 5 entries with 3 live referents report 2
        // dead.
        val activeCallbacks = subscriptions.keys.count { it.get() != null }
        val deadReferences = totalSubscriptions - activeCallbacks

        return SubscriptionInfo(
            totalSubscriptions = totalSubscriptions,
            activeCallbacks = activeCallbacks,
            deadReferences = deadReferences,
            stickyEvents = stickyEvents.size,
        )
    }

    /**
     * Container for subscription statistics.
     */
    data class SubscriptionInfo(
        val totalSubscriptions: Int,
        val activeCallbacks: Int,
        val deadReferences: Int,
        val stickyEvents: Int,
    )

    /**
     * Initializes the EventMessenger component.
     *
     * The EventMessenger is ready for use immediately upon creation as it only
     * requires the executor that's already been provided. No async initialization
     * is needed.
     *
     * @return ComponentInitStatus.Success if the executor is available and functional
     */
    override fun init(): ComponentInitStatus =
        try {
            // EventMessenger is ready to use immediately since it only needs the executor
            if (!eventDeliveryExecutor.isShutdown) {
                SdkLogger.Unified.d(TAG) { "EventMessenger initialized successfully with executor: ${eventDeliveryExecutor::class.java.simpleName}" }
                ComponentInitStatus.Success(componentName())
            } else {
                SdkLogger.Unified.e(TAG) { "EventMessenger initialization failed: executor is already shut down" }
                ComponentInitStatus.Failure(componentName(), "Executor is already shut down")
            }
        } catch (e: Exception) {
            SdkLogger.Unified.e(TAG, tr = e) { "EventMessenger initialization failed with exception" }
            ComponentInitStatus.Failure(componentName(), "Initialization failed with exception: ${e.message}")
        }

    /**
     * Checks the current status of the event delivery executor.
     *
     * @return String describing the executor status:
     * - "ACTIVE" if the executor is running normally
     * - "SHUTDOWN" if the executor has been shut down but not terminated
     * - "TERMINATED" if the executor has completely terminated
     */
    private fun getExecutorStatus(): String =
        when {
            // Checked first because a terminated executor also reports isShutdown.
            eventDeliveryExecutor.isTerminated -> "TERMINATED"
            eventDeliveryExecutor.isShutdown -> "SHUTDOWN"
            else -> "ACTIVE"
        }

    /**
     * Publishes an event to all registered subscribers.
     *
     * If the event is marked as sticky, it will be stored and delivered to future subscribers.
     * The event is delivered asynchronously to all active subscribers whose subscription types
     * match the event type.
     *
     * @param event The event to publish to subscribers
     */
    override fun publish(event: SdkEvent) {
        SFMCSdk.requestSdk { sdk ->
            SdkLogger.Unified.d(TAG) { "Publishing event: ${event.eventType} (sticky=${event.sticky}, id=${event.eventId})" }

            // Store sticky events for future subscribers
            if (event.sticky) {
                // Stored before delivery is submitted, so a subscriber registering meanwhile can
                // pick it up from the sticky map.
                stickyEvents[event::class.java] = event
                SdkLogger.Unified.d(TAG) { "Stored sticky event: ${event.eventType}" }
            }

            try {
                // Deliver event to subscribers on background thread
                eventDeliveryExecutor.submit {
                    // Fan-out runs on the executor too. On a single-thread executor, the
                    // per-callback tasks it submits run after this task ends, in iteration order.
                    deliverEventToSubscribers(event)
                }
            } catch (e: Exception) {
                // A sticky event is already stored even if this submission is rejected.
                SdkLogger.Unified.w(TAG, tr = e) { "Event delivery failed for ${event.eventType}. Executor may be shut down or invalid." }
            }
        }
    }

    /**
     * Publishes Event objects by converting them to SdkEvent objects.
     *
     * Events that cannot be converted are skipped.
     *
     * @param events Varargs of Event objects to convert and publish
     */
    internal fun publishEvents(vararg events: Event) {
        // Each converted event is published separately. Events whose toSdkEvent returns null are
        // dropped without logging.
        events.forEach { event ->
            val sdkEvent = event.toSdkEvent()
            if (sdkEvent != null) {
                publish(sdkEvent)
            }
        }
    }

    /**
     * Tears down the EventMessenger component, cleaning up all resources and state.
     *
     * This method should be called when the messenger is no longer needed. It clears all
     * subscriptions, sticky events, and the shared executor to prevent memory leaks and
     * ensure clean shutdown.
     */
    override fun tearDown() {
        // Locks the companion object, the same monitor that create and getOrCreateSharedExecutor
        // lock.
        synchronized(EventMessenger.Companion) {
            // Clean up all subscriptions and sticky events
            subscriptions.clear()
            stickyEvents.clear()

            // Only the shared executor is shut down. An executor passed to create is left running
            // for its owner. This instance keeps its executor reference, so later submissions
            // through it are rejected and logged.
            sharedExecutor?.let { executor ->
                shutdownExecutorSafely(executor)
                sharedExecutor = null
            }

            // The next create call builds a new instance and, if needed, a new shared executor.
            instance = null

            SdkLogger.Unified.d(TAG) { "Event messenger state cleared" }
        }
    }
    /**
     * Unsubscribe a callback from all event subscriptions
     *
     * This removes the callback from all event type subscriptions.
     *
     * @param callback The callback to unsubscribe
     * @return true if callback was found and removed, false otherwise
     */
    override fun unsubscribe(callback: EventCallback<*>): Boolean {
        var removed = false
        val iterator = subscriptions.keys.iterator()

        while (iterator.hasNext()) {
            val weakRef = iterator.next()
            val subscribedCallback = weakRef.get()

            when {
                // Identity comparison, so an equal but different callback object is not removed.
                subscribedCallback === callback -> {
                    iterator.remove()
                    removed = true
                }
                // Dead entries found along the way are pruned too, but they do not count toward
                // the result.
                subscribedCallback == null -> {
                    iterator.remove()
                }
            }
        }

        SdkLogger.Unified.d(TAG) { "Unsubscribe callback:${callback::class.java.simpleName} : ${if (removed) "removed" else "not found"}" }
        return removed
    }

    companion object {
        private const val TAG = "EventMessenger"

        /**
         * Volatile is required so the unsynchronized first read in double-checked locking sees a
         * fully published executor.
         */
        @Volatile
        private var sharedExecutor: ExecutorService? = null

        @Volatile
        private var instance: EventMessenger? = null

        /**
         * Gets or creates the shared single-threaded executor for event delivery.
         *
         * @return The shared ExecutorService used for event delivery operations
         */
        private fun getOrCreateSharedExecutor(): ExecutorService =
            sharedExecutor ?: synchronized(this) {
                sharedExecutor ?: Executors
                    .newSingleThreadExecutor { r ->
                        Thread(r, "EventMessenger-Delivery")
                            .apply {
                                // Daemon, so pending deliveries never keep the process alive at
                                // exit.
                                isDaemon = true
                                priority = Thread.NORM_PRIORITY
                            }
                    }.also { sharedExecutor = it }
            }

        /**
         * Safely shuts down an executor with a timeout and forced termination fallback.
         *
         * @param executor The executor to shut down
         */
        private fun shutdownExecutorSafely(executor: ExecutorService) {
            try {
                executor.shutdown()
                // Waits only 10 ms. After that, shutdownNow interrupts the running task and
                // returns queued tasks that will never run; their count is logged.
                if (!executor.awaitTermination(10, TimeUnit.MILLISECONDS)) {
                    val droppedTasks = executor.shutdownNow().size
                    SdkLogger.Unified.w(TAG) { "Executor forced shutdown with $droppedTasks pending tasks" }
                }
            } catch (e: Exception) {
                SdkLogger.Unified.e(TAG, tr = e) { "Error shutting down executor" }
                // Any failure during the graceful path, such as interruption while waiting, falls
                // back to immediate shutdown.
                executor.shutdownNow()
            }
        }

        /**
         * Creates or returns the singleton EventMessenger instance.
         *
         * Uses double-checked locking pattern for thread-safe singleton creation.
         * If no executor is provided, uses a shared single-threaded executor for event delivery.
         *
         * @param eventDeliveryExecutor Optional executor for event delivery. If null, uses shared executor
         * @return The singleton EventMessenger instance
         */
        fun create(eventDeliveryExecutor: ExecutorService? = null): EventMessenger =
            instance ?: synchronized(this) {
                // The executor argument only matters for the first call. Once an instance exists,
                // it is ignored and the existing instance is returned.
                instance ?: EventMessenger(
                    eventDeliveryExecutor ?: getOrCreateSharedExecutor(),
                ).also { instance = it }
            }
    }
}
