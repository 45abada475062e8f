/*
 * Wraps any throwable as UNKNOWN_ERROR; a null message shows as the text null.
 */
package com.salesforce.solbelix.pushmodels.exceptions

class UnknownErrorException(error: Throwable) : PushException(PushException.ErrorCode.UNKNOWN_ERROR, "Unknown error occurred: ${error.message}")
