package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event

/**
 * Event occurring when app version changed.
 *
 * @property attributes the attributes of the event tracked
 */
data class AppVersionChangedEvent(val attributes: Map<String, Any?>) :
    SdkEvent(Event.Producer.UNIFIED_SDK, Event.Category.SYSTEM, true)
