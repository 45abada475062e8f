/*
 * Adds the tapped action to a notification event. It copies the wrapped event's fields, then
 * extends the base JSON with action details.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

class NotificationClickEvent(
    event: NotificationEvent,
    val actionType: String,
    val actionItemId: String,
    val title: String?
) : NotificationEvent(event.source, event.destinations, event.buId, event.notificationMessage) {

    override fun toJson(): JSONObject = super.toJson().apply {
        put("actionType", actionType)
        put("actionItemId", actionItemId)
        // A null title leaves this key out, because JSONObject.put with a null value removes the
        // mapping.
        put("title", title)
    }
}
