/*
 * Helpers that test an SDK event's destination and turn a NotificationEvent into its specific
 * subclasses. Each conversion copies source, destinations, buId and message from the receiver.
 */
@file:JvmName("NotificationEventKt")

package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent

/**
 * Expects a single-bit flag. Destinations 3 match 1 or 2 but not 3, since destinationSet holds
 * single bits only; any non-notification event gives false.
 */
fun SdkEvent.isNotificationEventForDestination(destination: Int): Boolean =
    this is NotificationEvent && this.destinationSet.contains(destination)

fun NotificationEvent.toPushReceivedEvent(
    time: Long,
    receivedTime: Long,
    pushData: String?,
    extras: Map<String, String?>?
): PushReceivedEvent = PushReceivedEvent(this, time, receivedTime, pushData, extras)

fun NotificationEvent.toNotificationOpenEvent(): NotificationOpenEvent =
    NotificationOpenEvent(this)

fun NotificationEvent.toNotificationDisplayedEvent(): NotificationDisplayedEvent =
    NotificationDisplayedEvent(this)

fun NotificationEvent.toNotificationClickEvent(
    actionType: String,
    actionItemId: String,
    title: String?
): NotificationClickEvent = NotificationClickEvent(this, actionType, actionItemId, title)
