/*
 * Rejects a widget type under UNSUPPORTED_TYPE; a null type shows as the text null.
 */
package com.salesforce.solbelix.pushmodels.exceptions

class UnsupportedWidgetException(type: String?) : PushException(PushException.ErrorCode.UNSUPPORTED_TYPE, "Unsupported widget type: $type")
