/*
 * Billing client states: Idle, Pending, or Completed with an integer code; toException turns code
 * 3 into GooglePlayServiceException and any other code into BillingClientNotReadyException.
 */
package net.bravatec.billingwrapper

sealed class BillingResult {

    object Idle : BillingResult()

    object Pending : BillingResult()

    data class Completed(val code: Int) : BillingResult() {
        fun toException(): Exception {
            return if (code == 3) {
                GooglePlayServiceException()
            } else {
                BillingClientNotReadyException()
            }
        }
    }
}
