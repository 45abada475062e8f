package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

import java.util.UUID

/**
 * Base class for all SDK events.
 *
 * Every event is automatically assigned a unique [eventId], a [timestamp], and its
 * concrete [eventType] derived from the subclass name. Subclasses must supply a [producer],
 * [category], and optional [sticky] flag.
 *
 * @property producer The component or SDK layer that originated this event.
 * @property category The functional area this event belongs to.
 */
abstract class SdkEvent(
    val producer: Event.Producer,
    val category: Event.Category,
    val sticky: Boolean = false,
) {
    /**
     * Declared outside the constructor, so data-class subclasses such as ScreenEntryEvent leave it
     * out of equals and hashCode.
     */
    val eventId: String = UUID.randomUUID().toString()

    val timestamp: Long = System.currentTimeMillis()

    /**
     * Read from the runtime class, so it names the concrete subclass, e.g. TrackedEvent, not
     * SdkEvent.
     */
    val eventType: String = this::class.java.simpleName

    internal val priority: Priority = Priority.NORMAL

    override fun toString(): String = "$eventType(producer=${producer.name}, category=${category.name}, id=$eventId, timestamp=$timestamp, sticky=$sticky, priority=$priority)"
}
