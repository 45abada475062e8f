/*
 * Pairs a push failure with its message id. The JSON holds only the exception's localized message,
 * not the exception itself.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.PushException
import org.json.JSONObject

class PushNotificationErrorEvent(
    val error: PushException,
    val messageId: String
) : PushEvent() {

    override fun toJson(): JSONObject = JSONObject().apply {
        put("error", error.localizedMessage)
        put("messageId", messageId)
    }
}
