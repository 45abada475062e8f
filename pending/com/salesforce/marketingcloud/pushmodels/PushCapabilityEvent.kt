/*
 * Reports whether push is enabled in the SDK and whether the system grants notification
 * permission, as a push event with a two-key JSON body.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

/**
 * @param isPushSdkEnabled true if the SDK is enabled for push, false otherwise.
 * @param hasSystemPermissions true if the user has given permission to the SDK to receive push notifications, false otherwise.
 */
class PushCapabilityEvent(
    val isPushSdkEnabled: Boolean,
    val hasSystemPermissions: Boolean
) : PushEvent() {

    override fun toJson(): JSONObject = JSONObject().apply {
        put(IS_PUSH_SDK_ENABLED_KEY, isPushSdkEnabled)
        put(HAS_SYSTEM_PERMISSION_KEY, hasSystemPermissions)
    }

    override fun toString(): String {
        return super.toString() + toJson()
    }

    /**
     * Requires both flags and every inherited SdkEvent field, including eventId and timestamp, to
     * match. Two events with the same flags but a different eventId or timestamp are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushCapabilityEvent) return false
        return isPushSdkEnabled == other.isPushSdkEnabled &&
                hasSystemPermissions == other.hasSystemPermissions &&
                eventId == other.eventId &&
                timestamp == other.timestamp &&
                producer == other.producer &&
                category == other.category &&
                sticky == other.sticky
    }

    /**
     * Hashes the same seven fields that equals compares, in a multiply-by-31 chain, so equal
     * events always hash alike.
     */
    override fun hashCode(): Int {
        var result = isPushSdkEnabled.hashCode()
        result = 31 * result + hasSystemPermissions.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + producer.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + sticky.hashCode()
        return result
    }

    companion object {
        private const val IS_PUSH_SDK_ENABLED_KEY = "isPushSdkEnabled"
        private const val HAS_SYSTEM_PERMISSION_KEY = "hasSystemPermissions"
    }
}
