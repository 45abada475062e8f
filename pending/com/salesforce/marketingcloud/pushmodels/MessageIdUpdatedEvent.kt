/*
 * Event that ties a message id to the notification id it was shown under, published by the push
 * feature module as engagement; its string form appends the JSON body.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import org.json.JSONObject

class MessageIdUpdatedEvent(val messageId: String, val notificationId: Int) :
    SdkEvent(Event.Producer.PUSH_FEATURE_MODULE, Event.Category.ENGAGEMENT) {

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("messageId", messageId)
            put("notificationId", notificationId)
        }
    }

    override fun toString(): String {
        return super.toString() + toJson()
    }
}
