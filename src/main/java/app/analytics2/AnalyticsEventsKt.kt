/*
 * Extension functions on AnalyticsTracker that turn app actions into named events and user
 * attributes. Booleans become "yes"/"no" strings and enums contribute their label. The tracker
 * functions end in logEventWithKeys or setUserAttributes, except setAnalyticsEnabled, which goes
 * straight to the SDK singleton. @file:JvmName keeps Java callers on the AnalyticsEventsKt class
 * name.
 */
@file:JvmName("AnalyticsEventsKt")

package app.analytics2

import androidx.core.os.bundleOf
import app.analytics2.AnalyticsNames.CarPlayEvents
import app.analytics2.AnalyticsNames.ChromecastEvents

fun Boolean.humanReadable() = if (this) "yes" else "no"

fun Boolean.toFollowingState() = if (this) AnalyticsEvents2.ForYouEvents.ArtistFollowAction.Followed
else AnalyticsEvents2.ForYouEvents.ArtistFollowAction.Unfollowed

fun AnalyticsTracker.logCarPlayDisconnected() {
    logEventWithKeys(CarPlayEvents.CARPLAY_DISCONNECTED_EVENT)
}

fun AnalyticsTracker.logCarPlayConnected() {
    logEventWithKeys(CarPlayEvents.CARPLAY_CONNECTED_EVENT)
}

fun AnalyticsTracker.setTrackingOptInProperty(value: Boolean) {
    setUserAttributes(bundleOf(
        AnalyticsNames.OptInKeys.ANDROID_TRACKING_OPT_IN_KEY to value.humanReadable()
    ))
}

fun AnalyticsTracker.setGaidProperty(gaid: String) {
    setUserAttributes(bundleOf("gaid" to gaid))
}

fun AnalyticsTracker.logChromecastSessionStarted(contentType: ChromecastEvents.ContentType, quality: ChromecastEvents.AudioQuality) {
    logEventWithKeys(
        ChromecastEvents.CHROMECAST_SESSION_EVENT, bundleOf(
            ChromecastEvents.CONTENT_TYPE_KEY to contentType.label,
            ChromecastEvents.QUALITY_KEY to quality.label
        )
    )
}

fun AnalyticsTracker.logPermissionRequest(permission: String, isGranted: Boolean) {
    logEventWithKeys(
        "User_PermissionRequest_Shown",
        bundleOf(
            "permission" to (PermissionType.fromPermission(permission)?.label ?: ""),
            "granted" to isGranted.humanReadable()
        ))
}

fun AnalyticsTracker.logNotificationPermission(value: Boolean) {
    // Writes the opt-in user attribute, then logs the same event as logPermissionRequest with the
    // notifications label fixed.
    setUserAttributes(bundleOf(AnalyticsNames.OptInKeys.NOTIFICATIONS_OPT_IN_KEY to value.humanReadable()))
    logEventWithKeys(
        "User_PermissionRequest_Shown",
        bundleOf(
            "permission" to PermissionType.Notifications.label,
            "granted" to value.humanReadable()
        ))
}

fun AnalyticsTracker.enableAdTracking() = setTrackingOptInProperty(true)

fun AnalyticsTracker.disableAdTracking() = setTrackingOptInProperty(false)

/**
 * Switches Amplitude collection on or off for this install.
 */
fun AnalyticsTracker.setAnalyticsEnabled(value: Boolean) {
    // Negated because the SDK takes an opt-out flag, so false here stops collection. The receiver
    // is unused, and AnalyticsTracker.initialize calls setOptOut(false) again.
    com.amplitude.api.Amplitude.getInstance().setOptOut(!value)
}
