package net.bravatec.billingwrapper

/**
 * Thrown when billing client isn't ready for communicate with Google Play Service.
 */
class BillingClientNotReadyException : IllegalStateException()
