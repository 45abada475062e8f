/*
 * Gives Java static access for parsing raw push data into a NotificationMessage and for writing a
 * notification id onto an existing message. Parsing delegates to NotificationMessage.fromPushData,
 * and Java callers must handle its three declared exceptions.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.pushmodels.exceptions.InvalidJsonException
import com.salesforce.marketingcloud.pushmodels.exceptions.MissingFieldException
import com.salesforce.marketingcloud.pushmodels.exceptions.UnsupportedWidgetException

class NotificationMessageAccessor {

    companion object {
        @JvmStatic
        @Throws(InvalidJsonException::class, MissingFieldException::class, UnsupportedWidgetException::class)
        fun fromPushData(pushData: Map<String, String?>): NotificationMessage {
            return NotificationMessage.fromPushData(pushData)
        }

        @JvmStatic
        fun notificationId(message: NotificationMessage, notificationId: Int) {
            message.notificationId = notificationId
        }
    }
}
