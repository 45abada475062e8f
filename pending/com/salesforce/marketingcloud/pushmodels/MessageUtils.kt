package com.salesforce.marketingcloud.pushmodels

/**
 * A collection of utilities to help with general Message handling.
 */
abstract class MessageUtils private constructor() {

    companion object {

        /**
         * Returns the current validity of a Message as a [Boolean].
         *
         * A Message without an end time is always valid.
         * A Message with an end time is only considered valid if the current time in UTC is before the end time.
         */
        fun isMessageValid(message: Message): Boolean {
            return message.endDateUtc?.let {
                // The check is inclusive, so a message whose end time equals the current
                // millisecond is still valid.
                it.time >= System.currentTimeMillis()
            } ?: true // not set means always valid
        }
    }
}
