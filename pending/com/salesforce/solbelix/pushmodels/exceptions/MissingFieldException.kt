/*
 * Flags an absent required field under MISSING_FIELD, naming that field in the message.
 */
package com.salesforce.solbelix.pushmodels.exceptions

class MissingFieldException(field: String) : PushException(PushException.ErrorCode.MISSING_FIELD, "Missing required field: $field")
