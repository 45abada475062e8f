/*
 * Lets callers subscribe and unsubscribe billing listeners to receive outcome callbacks.
 */
package app.billing3

interface BillingListenerRegistry {
    fun addListener(listener: BillingListener)
    fun removeListener(listener: BillingListener)
}
