package com.salesforce.marketingcloud.sfmcsdk.components.messenger

/**
 * Defines the delivery priority of an SDK event.
 *
 * Currently only [NORMAL] priority is supported.
 */
enum class Priority {
    /** Standard priority. All events default to this value. */
    NORMAL
}
