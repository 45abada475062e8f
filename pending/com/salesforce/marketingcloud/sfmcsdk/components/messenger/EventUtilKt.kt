@file:JvmName("EventUtilKt")

package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

private const val TAG = "EventUtil"

/**
 * Validates an attribute key (contact key, contact attribute names, etc.).
 * This is slightly different from an event name. Keys cannot contain ., but can start with $.
 *
 * @param potentialName - the key to validate
 * @param message       - the message to display in the error
 * @return validatedName - the validated version of the key.  Will return null if invalid
 */
fun getValidatedAttributeKey(potentialName: String, message: String = "Attribute Key"): String? {
    // The dot check runs on the untrimmed input, before the name rules. "a.b" and " a.b" are both
    // dropped.
    if (potentialName.contains(".")) {
        SdkLogger.Unified.w(TAG) { "$message '$potentialName' contains a \".\" and will be dropped." }
        return null
    }
    val tempKey = potentialName.trim()
    if (tempKey.isBlank() || tempKey.contains("\n") || tempKey.contains("\r")) {
        SdkLogger.Unified.w(TAG) { "$message '$potentialName' is blank or contains a line break and will be dropped." }
        return null
    }
    return tempKey
}

/**
 * Validates an event name or key.
 * Will drop the event if the name starts with a $ or contains a newline/carriage return or is blank
 *
 * @param potentialName - the name to validate
 * @param message       - the message to display in the error
 * @return validatedName - the validated version of the name.  Will return null if invalid
 */
fun getValidatedName(potentialName: String, message: String = "Event Name"): String? {
    // The value is trimmed first, so "  Login  " returns "Login". "  $x" is still rejected, and a
    // line break anywhere inside also rejects it.
    val tempEventName = potentialName.trim()
    if (tempEventName.isBlank() ||
        tempEventName.startsWith("$") ||
        tempEventName.contains("\n") ||
        tempEventName.contains("\r")
    ) {
        SdkLogger.Unified.w(TAG) { "$message '$potentialName' is null, blank, starts with a \"$\", or contains a line break and will be dropped." }
        return null
    }
    return tempEventName
}

/**
 * Events are matched by name only. Any name not listed here is passed to TrackedEvent.create.
 */
fun Event.toSdkEvent(): SdkEvent? = when (this.name()) {
    "IdentityUpdate" -> { IdentityEvent(this.attributes()) }

    KnownEventNames.APP_FOREGROUNDED -> { OnApplicationForegroundEvent(this.attributes()) }

    KnownEventNames.APP_BACKGROUNDED -> { OnApplicationBackgroundEvent(this.attributes()) }

    KnownEventNames.APP_VERSION_CHANGED -> { AppVersionChangedEvent(this.attributes()) }

    KnownEventNames.SCREEN_ENTRY -> { ScreenEntryEvent(this.attributes()) }

    else -> { TrackedEvent.create(this.name(), this.attributes()) }
}
