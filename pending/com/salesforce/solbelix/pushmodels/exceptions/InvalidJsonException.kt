/*
 * Reports unparseable JSON under INVALID_JSON, embedding the whole offending text in the message.
 */
package com.salesforce.solbelix.pushmodels.exceptions

class InvalidJsonException(json: String) : PushException(PushException.ErrorCode.INVALID_JSON, "Invalid json: $json")
