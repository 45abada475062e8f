/*
 * Builds push events from a NotificationMessage. It decodes the Base64 context into source bits,
 * destination bits and a buId, wraps them in a NotificationEvent, and converts that into the
 * received, opened, displayed or click subclass. Every as-helper goes through toNotificationEvent,
 * so the context parsing rules apply to all of them. Only the received event passes on the time
 * values.
 */
@file:JvmName("NotificationMessageKt")

package com.salesforce.marketingcloud.pushmodels

import android.util.Base64
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

private const val TAG = "NotificationMessage"

fun NotificationMessage.toNotificationEvent(
    context: String? = this.context,
    time: Long = System.currentTimeMillis(),
    receivedTime: Long = System.currentTimeMillis()
): NotificationEvent {
    // A missing or unparsable context yields source 0, destinations 0 and no buId, so the message
    // id is used as buId.
    val parsed = context.parseBase64EncodedData()
    return NotificationEvent(
        parsed.source,
        parsed.destinations,
        parsed.buId ?: this.id,
        this
    )
}

fun NotificationMessage.asPushReceivedEvent(
    context: String? = this.context,
    time: Long = System.currentTimeMillis(),
    receivedTime: Long = System.currentTimeMillis(),
    pushData: String?,
    extras: Map<String, String?>?
): PushReceivedEvent = this.toNotificationEvent(context, time, receivedTime)
    .toPushReceivedEvent(time, receivedTime, pushData, extras)

fun NotificationMessage.asNotificationOpenEvent(
    context: String? = this.context,
    time: Long = System.currentTimeMillis(),
    receivedTime: Long = System.currentTimeMillis()
): NotificationOpenEvent = this.toNotificationEvent(context, time, receivedTime)
    .toNotificationOpenEvent()

fun NotificationMessage.asNotificationDisplayedEvent(
    context: String? = this.context,
    time: Long = System.currentTimeMillis(),
    receivedTime: Long = System.currentTimeMillis()
): NotificationDisplayedEvent = this.toNotificationEvent(context, time, receivedTime)
    .toNotificationDisplayedEvent()

fun NotificationMessage.asNotificationClickEvent(
    context: String? = this.context,
    time: Long = System.currentTimeMillis(),
    receivedTime: Long = System.currentTimeMillis(),
    actionType: String,
    actionItemId: String,
    title: String?
): NotificationClickEvent = this.toNotificationEvent(context, time, receivedTime)
    .toNotificationClickEvent(actionType, actionItemId, title)

fun String?.parseBase64EncodedData(): ParsedData {
    // Any failure, such as invalid Base64 or a wrong part count, is logged and returns the same
    // empty result as a blank context, so callers never get an exception.
    return try {
        if (this.isNullOrBlank()) {
            SdkLogger.Push.d(TAG) { "Context Null or Blank" }
            return ParsedData(0, 0, null)
        }

        val decodedBytes = Base64.decode(this, Base64.DEFAULT)
        val contextString = String(decodedBytes)

        // Decoded text must be exactly source:destinations:buId; "3:1:abc" gives source 3,
        // destinations 1, buId abc. A buId containing a colon fails the count.
        val parts = contextString.split(":")
        if (parts.size != 3) {
            throw IllegalArgumentException("Invalid Context format: expected 3 parts separated by colons, got ${parts.size}")
        }

        // Non-numeric fields become 0 instead of failing the parse.
        val source = parts[0].toIntOrNull() ?: 0
        val destinations = parts[1].toIntOrNull() ?: 0
        val buId = parts[2]

        ParsedData(source, destinations, buId)
    } catch (e: Exception) {
        SdkLogger.Push.e(TAG, e) { "Error while parseBase64EncodedData" }
        ParsedData(0, 0, null)
    }
}
