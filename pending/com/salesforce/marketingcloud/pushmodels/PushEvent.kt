/*
 * Common base for push module events: it fixes producer and category, defaults to non-sticky, and
 * requires every subclass to provide its JSON.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import org.json.JSONObject

abstract class PushEvent(sticky: Boolean = false) :
    SdkEvent(Event.Producer.PUSH_FEATURE_MODULE, Event.Category.ENGAGEMENT, sticky) {

    abstract fun toJson(): JSONObject
}
