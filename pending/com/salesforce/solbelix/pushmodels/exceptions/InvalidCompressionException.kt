/*
 * Rejects a compression value under INVALID_COMPRESSION, echoing that value in the message.
 */
package com.salesforce.solbelix.pushmodels.exceptions

class InvalidCompressionException(compression: String) : PushException(PushException.ErrorCode.INVALID_COMPRESSION, "Invalid compression: $compression")
