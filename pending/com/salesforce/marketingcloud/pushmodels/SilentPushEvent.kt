package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

/**
 * A [PushEvent] that carries the data of a silent push message
 *
 * @property pushData the data of the push message
 * @property receivedTimestamp the time the push message was received, in milliseconds
 */
class SilentPushEvent(
    val pushData: Map<String, String>,
    val receivedTimestamp: Long = System.currentTimeMillis()
) : PushEvent() {
    /**
     * The timestamp defaults to construction time, so it records when the event was created unless
     * the caller passes one.
     */
    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("receivedTimestamp", receivedTimestamp)
            // Each push data entry becomes a string field of a nested object.
            put("pushData", JSONObject(pushData))
        }

    override fun toString(): String = super.toString() + toJson()
}
