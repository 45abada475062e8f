/*
 * Converts a NotificationMessage into a flat string map, leaving out null optional fields, and
 * supplies a helper that turns an empty string into null.
 */
package com.salesforce.marketingcloud.pushmodels.util

import com.salesforce.marketingcloud.pushmodels.NotificationMessage
import com.salesforce.marketingcloud.pushmodels.NotificationMessage.Sound
import com.salesforce.marketingcloud.pushmodels.NotificationMessage.Type

/*
 * Turn s into null if length == 0
 */
internal fun String.nullIfEmpty(): String? = if (isEmpty()) null else this

internal fun NotificationMessage.toMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()

    map["_m"] = id
    requestId?.let { map["_r"] = it }
    map["alert"] = alert
    // A custom sound falls back to "custom" when soundName is null.
    map["sound"] = when (sound) {
        Sound.CUSTOM -> soundName ?: "custom"
        Sound.DEFAULT -> "default"
        Sound.NONE -> "none"
    }
    soundName?.let { map["soundName"] = it }
    title?.let { map["title"] = it }
    subtitle?.let { map["subtitle"] = it }
    map["type"] = type.name
    map["trigger"] = trigger.name

    // The URL key depends on type, so exactly one of _x, _od or url is written.
    url?.let {
        when (type) {
            Type.CLOUD_PAGE -> map["_x"] = it
            Type.OPEN_DIRECT -> map["_od"] = it
            Type.OTHER -> map["url"] = it
        }
    }

    mediaUrl?.let {
        map["_mediaUrl"] = it
    }

    mediaAltText?.let {
        map["_mediaAlt"] = it
    }

    custom?.let { map["custom"] = it }
    propertyBag?.let { map["_pb"] = it }
    map["notificationId"] = notificationId.toString()
    // Custom keys overwrite any same-named key written above; only _rf, written after, overrides
    // them.
    map.putAll(customKeys)
    richFeatures?.let { map["_rf"] = it.toString() }

    return map
}
