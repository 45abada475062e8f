package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Sticky system event describing the entry into a screen.
 *
 * @property attributes Key-value pairs of data associated with this screen entry.
 */
data class ScreenEntryEvent(
    val attributes: Map<String, Any>,
) : SdkEvent(
        producer = Event.Producer.UNIFIED_SDK,
        category = Event.Category.SYSTEM,
        sticky = true,
    )
