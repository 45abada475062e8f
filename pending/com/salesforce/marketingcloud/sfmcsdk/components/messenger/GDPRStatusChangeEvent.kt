/*
 * Base for sticky SYSTEM-category events that carry an integer ccFlag; each subclass supplies its
 * producer, which toString prints along with the flag.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

abstract class GDPRStatusChangeEvent constructor(
    val ccFlag: Int,
    producer: Event.Producer,
) : SdkEvent(producer, Event.Category.SYSTEM, true) {
    override fun toString(): String {
        return super.toString() +
            " GDPRStatusChangeEvent(ccFlag=$ccFlag, producer=$producer, category=$category, sticky=$sticky)"
    }
}
