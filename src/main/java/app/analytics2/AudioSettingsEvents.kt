/*
 * Extension functions on AnalyticsTracker that turn audio-setting toggles and
 * headphone-optimization screen actions into analytics calls. Each one builds a Bundle with
 * bundleOf, using keys taken from AnalyticsEvents, and passes it to logEventWithKeys. Setting
 * toggles and a completed optimization also build a second bundle for setUserAttributes, so the
 * user's profile attributes follow the latest choice. Where both calls happen, the event is logged
 * before the attributes are set. Boolean states become text through the two private helpers at the
 * end: one gives the action label for events, the other the setting label for attributes.
 */
@file:JvmName("AudioSettingsEvents")

package app.analytics2

import androidx.core.os.bundleOf
import java.util.ArrayList

/**
 * Logs one event whose only parameter is screenType under the entry-point screen key; user
 * attributes are left untouched.
 */
fun AnalyticsTracker.trackDeeplinkToHpc(
        screenType: String
) {

    logEventWithKeys(
            "User_Sony360_DeeplinkToHPC",
            bundleOf(
                    AnalyticsEvents.DeeplinkEvents.EntryPoint.screenKey() to screenType,
            )
    )
}

fun AnalyticsTracker.trackHiFiAudioToggle(
        screenType: String,
        hifiEnabled: Boolean,
        mqaEnabled: Boolean,
        sony360Enabled: Boolean
) {

    // The event carries only the main toggle's new state, while the two sub-setting flags go into
    // the attributes bundle below.
    val event = bundleOf(
            AnalyticsEvents.SettingsToggleEvents.ToggleScreen.screenKey() to screenType,
            AnalyticsEvents.SettingsToggleEvents.ToggleAction.actionKey() to hifiEnabled.toStateLabel()
    )
    val attributes = bundleOf(
            "HiFi audio setting" to hifiEnabled.toSettingLabel()
    )
    // When the main toggle is off, both sub-settings are reported as off whatever their own flags
    // say, so the attributes never show a sub-setting on under a disabled parent. For example,
    // hifiEnabled=false with mqaEnabled=true still stores the false setting label for the MQA
    // attribute.
    if (hifiEnabled) {
        attributes.putString("MQA audio setting", mqaEnabled.toSettingLabel())
        attributes.putString("Sony 360 audio setting", sony360Enabled.toSettingLabel())
    } else {
        attributes.putString("MQA audio setting", false.toSettingLabel())
        attributes.putString("Sony 360 audio setting", false.toSettingLabel())
    }

    logEventWithKeys("User_HiFiAudio_Toggle", event)
    setUserAttributes(attributes)
}

/**
 * No parameter bundle is passed, so this relies on logEventWithKeys accepting a call without one.
 */
fun AnalyticsTracker.trackHiFiSettingsOpened() {
    logEventWithKeys("User_HiFiSettings_Open")
}

fun AnalyticsTracker.trackLearnMoreClosed(screenType: String, closeWith: String) {
    logEventWithKeys(
            "User_Sony360_LearnMore_Closed",
            bundleOf(
                    AnalyticsEvents.LearnMoreEvents.SubscriberType.screenTypeKey() to screenType,
                    AnalyticsEvents.LearnMoreEvents.LearnMoreAction.closeKey() to closeWith
            )
    )
}

/**
 * Same shape as trackLearnMoreClosed, but the second value goes under the open-origin key instead
 * of the close key.
 */
fun AnalyticsTracker.trackLearnMoreOpened(screenType: String, openWith: String) {
    logEventWithKeys(
            "User_Sony360_LearnMore_Opened",
            bundleOf(
                    AnalyticsEvents.LearnMoreEvents.SubscriberType.screenTypeKey() to screenType,
                    AnalyticsEvents.LearnMoreEvents.LearnMoreOrigin.openKey() to openWith
            )
    )
}

fun AnalyticsTracker.trackMqaToggle(screenType: String, enabled: Boolean) {
    logEventWithKeys(
            "User_MQA_Toggle",
            bundleOf(
                    AnalyticsEvents.SettingsToggleEvents.ToggleScreen.screenKey() to screenType,
                    AnalyticsEvents.SettingsToggleEvents.ToggleAction.actionKey() to enabled.toStateLabel()
            )
    )
    // Only the MQA attribute is updated; the HiFi attribute keeps whatever value was last set.
    setUserAttributes(bundleOf(
            "MQA audio setting" to enabled.toSettingLabel()
    ))
}

fun AnalyticsTracker.trackOptimizationCompletedClosed(screenType: String, closeWith: String) {
    logEventWithKeys(
            "User_Sony360_Optimization_Completed_Closed",
            bundleOf(
                    AnalyticsEvents.OptimizationEvents.OptimizationSubscriber.screenTypeKey() to screenType,
                    AnalyticsEvents.OptimizationEvents.OptimizationAction.closeKey() to closeWith
            )
    )
}

/**
 * The event bundle holds only the screen; all the optimization results go into the user
 * attributes.
 */
fun AnalyticsTracker.trackOptimizationCompleted(screenType: String, successfulOptimizations: Int, deviceName: String?, list: ArrayList<String>) {
    val event = bundleOf(
            AnalyticsEvents.OptimizationEvents.OptimizationSubscriber.screenTypeKey() to screenType,
    )
    // The quantity is derived from the list, not passed separately: a list of ["A", "B"] stores 2.
    // deviceName may be null, and a null is put into the bundle as is.
    val attributes = bundleOf(
            "Sony 360 successful optimizations" to successfulOptimizations,
            "Sony 360 preferred profile" to deviceName,
            "Sony 360 optimized profiles quantity" to list.size
    )
    // Added with putStringArrayList after bundleOf so the list is stored as a typed string list
    // entry.
    attributes.putStringArrayList("Sony 360 optimized profiles", list)
    logEventWithKeys("User_Sony360_Optimization_Completed", event)
    setUserAttributes(attributes)
}

fun AnalyticsTracker.trackOptimizationFailed(reason: String) {
    logEventWithKeys(
            "User_Sony360_Optimization_Failed",
            bundleOf(
                    AnalyticsEvents.OptimizationFailedEvents.FailureReason.reasonKey() to reason
            )
    )
}

/**
 * Reuses the same reason key as trackOptimizationFailed, so both events report the failure reason
 * under one parameter name.
 */
fun AnalyticsTracker.trackOptimizationFailedClosed(reason: String, closeWith: String) {
    logEventWithKeys(
            "User_Sony360_Optimization_Failed_Closed",
            bundleOf(
                    AnalyticsEvents.OptimizationFailedEvents.FailureReason.reasonKey() to reason,
                    AnalyticsEvents.OptimizationFailedEvents.FailureAction.closeKey() to closeWith
            )
    )
}

fun AnalyticsTracker.trackOptimizationStarted() {
    logEventWithKeys("User_Sony360_Optimization_Started")
}

/**
 * Same event-plus-attribute pattern as the other toggles, recording the optimize-headphones
 * choice.
 */
fun AnalyticsTracker.trackOptimizeHeadphonesToggle(
        screenType: String,
        enabled: Boolean
) {
    logEventWithKeys(
            "User_Sony360_OptimizeHeadphones_Toggle",
            bundleOf(
                    AnalyticsEvents.SettingsToggleEvents.ToggleScreen.screenKey() to screenType,
                    AnalyticsEvents.SettingsToggleEvents.ToggleAction.actionKey() to enabled.toStateLabel()
            )
    )
    setUserAttributes(bundleOf(
            "Sony 360 optimize headphones" to enabled.toSettingLabel()
    ))
}

/**
 * No user attribute is set here. The profile is logged under a literal key that matches the
 * preferred-profile attribute name used in trackOptimizationCompleted, and it can be null.
 */
fun AnalyticsTracker.trackPreferredProfileChanged(
        screenType: String,
        preferredProfile: String?
) {
    logEventWithKeys(
            "User_Sony360_PreferredProfile_Changed",
            bundleOf(
                    AnalyticsEvents.SettingsToggleEvents.ToggleScreen.screenKey() to screenType,
                    "Sony 360 preferred profile" to preferredProfile
            ))
}

fun AnalyticsTracker.trackSony360Toggle(
        screenType: String,
        enabled: Boolean
) {
    logEventWithKeys(
            "User_Sony360_Toggle",
            bundleOf(
                    AnalyticsEvents.SettingsToggleEvents.ToggleScreen.screenKey() to screenType,
                    AnalyticsEvents.SettingsToggleEvents.ToggleAction.actionKey() to enabled.toStateLabel()
            ))
    setUserAttributes(bundleOf(
            "Sony 360 audio setting" to enabled.toSettingLabel()
    ))
}


/**
 * Event action label: the Boolean is mapped through ToggleAction, a separate vocabulary from the
 * attribute value below.
 */
private fun Boolean.toStateLabel() = AnalyticsEvents.SettingsToggleEvents.ToggleAction.toAction(this).label()
/**
 * Attribute value label: the Boolean is mapped through ToggleState, so the same Boolean can read
 * differently in events and in user attributes.
 */
private fun Boolean.toSettingLabel() = AnalyticsEvents.SettingsToggleEvents.ToggleState.toState(this).label()
