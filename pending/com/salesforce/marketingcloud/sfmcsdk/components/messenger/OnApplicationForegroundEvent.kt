package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Event occurring when the app goes into the foreground.
 *
 * The app is considered to be in the foreground when an activity starts.
 *
 * @property attributes the attributes of the event tracked
 */
data class OnApplicationForegroundEvent(val attributes: Map<String, Any?>) :
    SdkEvent(Event.Producer.UNIFIED_SDK, Event.Category.SYSTEM, true)
