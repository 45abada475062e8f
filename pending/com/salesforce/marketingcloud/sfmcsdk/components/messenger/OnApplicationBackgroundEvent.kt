package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Event occurring when the app goes into the background.
 *
 * The app is considered to be in the background once the last activity stops.
 *
 * @property attributes the attributes of the event tracked
 */
data class OnApplicationBackgroundEvent(val attributes: Map<String, Any?>) :
    SdkEvent(Event.Producer.UNIFIED_SDK, Event.Category.SYSTEM, false)
