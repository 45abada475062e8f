package com.salesforce.marketingcloud.sfmcsdk.components.messenger

/**
 * Interface for the Event Messenger to be used for community observers
 */
interface EventMessengerApi {
    /**
     * Publish an SdkEvent message to the subscribed observers
     */
    fun publish(event: SdkEvent)

    /**
     * Subscribe to a single event
     */
    fun <T : SdkEvent> subscribe(listener: EventCallback<T>, eventClass: Class<T>)

    /**
     * Subscribe to multiple events
     */
    fun subscribe(listener: EventCallback<SdkEvent>, vararg eventClass: Class<out SdkEvent>)

    /**
     * Unsubscribe from receiving update for any supported event
     */
    fun unsubscribe(listener: EventCallback<*>): Boolean
}
