package com.salesforce.marketingcloud.pushmodels

/**
 * Carries the same fields and JSON as the wrapped event. Only the type differs, and it marks an
 * open.
 */
class NotificationOpenEvent(event: NotificationEvent) : NotificationEvent(
    event.source,
    event.destinations,
    event.buId,
    event.notificationMessage
)
