package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import org.json.JSONObject

/**
 * An [SdkEvent] of the engagement category that carries a region [NotificationMessage]
 *
 * @property [notificationMessage] The [NotificationMessage] carried by this event
 */
class RegionNotificationEvent(
    val notificationMessage: NotificationMessage
): SdkEvent(producer = Event.Producer.MCE_MODULE, category = Event.Category.ENGAGEMENT) {
    /**
     * Nests the message's own JSON under the single key "notificationMessage".
     */
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("notificationMessage", notificationMessage.toJson())
        }

    /**
     * Appends this event's JSON to the base string, so the logged output includes the nested
     * notification message.
     */
    override fun toString() = super.toString() + toJson()
}
