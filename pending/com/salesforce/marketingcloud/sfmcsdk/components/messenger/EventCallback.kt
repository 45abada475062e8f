/*
 * Single-method listener that receives each published event of type T.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

fun interface EventCallback<T : SdkEvent> {
    fun onEventPublished(event: T)
}
