package net.bravatec.billingwrapper

import billing2.BillingResponseCode

/**
 * This exception is thrown when response from any operation is not success.
 */
class BillingWrapperResponseException(val code: BillingResponseCode) : IllegalStateException()
