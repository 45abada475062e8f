package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Event occurring when the app identity is set or updated.
 *
 * The identity is provided by the caller through the IdentityEvent.
 *
 * @property attributes a map object containing the identity attributes
 */
class IdentityEvent constructor(
    val attributes: Map<String, Any?>,
) : SdkEvent(Event.Producer.UNIFIED_SDK, Event.Category.IDENTITY, false) {
    /**
     * Prints the full attribute map, so logging this event shows every identity attribute value.
     */
    override fun toString(): String {
        return super.toString() +
            "attributes=" + attributes
    }
}
