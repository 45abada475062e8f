package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

/**
 * A [PushEvent] that carries the [NotificationMessage] and whether or not it was shown
 */
class ShouldShowNotificationDecisionEvent(
    val message: NotificationMessage,
    val messageShown: Boolean
): PushEvent() {

    /**
     * Serializes the full message alongside the decision, so one event records both what was
     * evaluated and whether it was shown.
     */
    override fun toJson(): JSONObject =
        JSONObject().apply {
            put("message", message.toJson())
            put("messageShown", messageShown)
        }
}
