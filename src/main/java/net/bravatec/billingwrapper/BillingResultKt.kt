/*
 * Any state becomes an exception; states other than Completed yield
 * BillingClientNotReadyException.
 */
package net.bravatec.billingwrapper

internal fun BillingResult.error(): Exception {
    return if (this is BillingResult.Completed) {
        toException()
    } else {
        BillingClientNotReadyException()
    }
}
