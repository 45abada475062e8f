@file:JvmName("EventMessengerApiKt")

package com.salesforce.marketingcloud.sfmcsdk.components.messenger

/**
 * Sugar for subscribing to a single event type more easily
 */
inline fun <reified T : SdkEvent> EventMessengerApi.subscribe(listener: EventCallback<T>) {
    // The reified T supplies the class, so callers pass no class token.
    subscribe(listener, T::class.java)
}
