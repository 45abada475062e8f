package net.bravatec.billingwrapper

/**
 * This exception is thrown when Google Play Service isn't available.
 */
class GooglePlayServiceException : IllegalStateException()
