package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * A custom engagement event dispatched through the SFMC SDK.
 *
 * [create] validates the event name and filters invalid attribute keys; the constructor
 * performs no validation.
 *
 * @property name Validated event name.
 * @property attributes Validated key-value pairs attached to the event.
 */
class TrackedEvent constructor(
    val name: String,
    val attributes: Map<String, Any>,
    producer: Event.Producer = Event.Producer.UNIFIED_SDK,
    category: Event.Category = Event.Category.ENGAGEMENT,
) : SdkEvent(
        producer = producer,
        category = category,
    ) {

    companion object {

        /**
         * Creates a [TrackedEvent] after validating the event name and filtering attributes.
         *
         * Returns null when [name] fails validation; invalid attribute keys
         * are silently removed.
         *
         * @return A fully validated [TrackedEvent], or null if the event name is invalid.
         */
        fun create(name: String, attributes: Map<String, Any> = emptyMap(),
                   producer: Event.Producer = Event.Producer.UNIFIED_SDK,
                   category: Event.Category = Event.Category.ENGAGEMENT,): TrackedEvent? {

            // An invalid name rejects the whole event, and the attributes are never examined.
            val validName = getValidatedName(name) ?: return null

            val validAttributes = mutableMapOf<String, Any>()
            attributes.forEach {
                // If two input keys validate to the same key, the later one in iteration order
                // overwrites the earlier.
                val validKey = getValidatedAttributeKey(it.key)
                if(validKey != null) {
                    validAttributes[validKey] = it.value
                }
            }

            // The event gets a new map, so later changes to the caller's attributes do not reach
            // it.
            return TrackedEvent(validName, validAttributes, producer, category)
        }
    }
}
