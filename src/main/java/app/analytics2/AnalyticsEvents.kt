/*
 * Holds the fixed strings the app sends as analytics: event names, property keys and property
 * values, grouped by feature area. Each nested object pairs const event names with enums. An
 * enum's label() gives the value string, and its companion object gives the key that value is
 * stored under, so a caller builds one property from key() and label(). Two companions also turn
 * app state (a subscription tier plus an optimization flag, or a boolean toggle) into enum
 * constants before labelling.
 */
package app.analytics2

import app.analytics.SubscriptionStatus.SubscriptionTier

/**
 * Serves only as a namespace with no state; the nested objects are reached as
 * AnalyticsEvents.LearnMoreEvents and so on, without creating an instance.
 */
class AnalyticsEvents {

    // #region: Learn More Events

    object LearnMoreEvents {
        /**
         * Event names are compile-time constants, so they are inlined at every call site and can
         * be used in when branches or annotations.
         */
        const val openedEventName: String = "User_Sony360_LearnMore_Opened"
        const val closedEventName: String = "User_Sony360_LearnMore_Closed"

        /**
         * Where the Learn More screen was opened from; label() is sent as the value under
         * openKey().
         */
        enum class LearnMoreOrigin {
            FirstPlayback,
            Home,
            Watch;

            /**
             * The when has no else, so adding a constant will not compile until it also gets a
             * label; the same holds for every label() in this file.
             */
            fun label(): String = when (this) {
                FirstPlayback -> "first playback"
                Home -> "home page"
                Watch -> "watch page"
            }

            companion object LearnMoreOriginKey {
                fun openKey(): String = "opened with"
            }
        }

        /**
         * Four values against three SubscriptionTier values, because a HiFi tier is split by
         * whether optimization has been done.
         */
        enum class SubscriberType {
            HiFiSubscriber,
            HiFiSubscriberOptimizationNeeded,
            StandardSubscriber,
            Guest;

            fun label(): String = when (this) {
                HiFiSubscriber -> "hifi subscriber"
                HiFiSubscriberOptimizationNeeded -> "hifi subscriber optimization needed"
                StandardSubscriber -> "standard subscriber"
                Guest -> "guest"
            }

            companion object SubscriberTypeKey {
                fun screenTypeKey(): String = "screen type"

                /**
                 * isOptimized is checked first and overrides the tier: (Guest, true) gives
                 * HiFiSubscriber, (HiFiSubscriber, false) gives HiFiSubscriberOptimizationNeeded
                 * and (StandardSubscriber, false) gives StandardSubscriber.
                 */
                fun resolveSubscriberType(
                    subscriberType: SubscriptionTier,
                    isOptimized: Boolean,
                ): SubscriberType = when {
                    isOptimized -> HiFiSubscriber
                    else -> when (subscriberType) {
                        SubscriptionTier.Guest -> Guest
                        SubscriptionTier.StandardSubscriber -> StandardSubscriber
                        SubscriptionTier.HiFiSubscriber -> HiFiSubscriberOptimizationNeeded
                    }
                }
            }
        }

        /**
         * Which button closed the Learn More screen, sent under closeKey().
         */
        enum class LearnMoreAction {
            Cancel,
            UpgradeToHiFi,
            SubscribeNow;

            fun label(): String = when (this) {
                Cancel -> "cancel"
                UpgradeToHiFi -> "upgrade to HiFi"
                SubscribeNow -> "subscribe now"
            }

            companion object LearnMoreActionKey {
                fun closeKey(): String = "close with"
            }
        }
    }

    // #region: Optimization Events

    object OptimizationEvents {
        /**
         * The event names follow the User_ naming, while the *Metric constants below are plain
         * readable phrases.
         */
        const val startedEventName: String = "User_Sony360_Optimization_Started"
        const val completedEventName: String = "User_Sony360_Optimization_Completed"
        const val completedClosedEventName: String = "User_Sony360_Optimization_Completed_Closed"
        const val successfulOptimizationsMetric: String = "Sony 360 successful optimizations"
        const val preferredProfileMetric: String = "Sony 360 preferred profile"
        const val optimizedProfilesQuantityMetric: String = "Sony 360 optimized profiles quantity"
        const val optimizedProfilesMetric: String = "Sony 360 optimized profiles"

        /**
         * Maps SubscriptionTier one to one, unlike LearnMoreEvents.SubscriberType, and its labels
         * match that enum's labels for the shared cases.
         */
        enum class OptimizationSubscriber {
            HiFiSubscriber,
            StandardSubscriber,
            Guest;

            fun label(): String = when (this) {
                HiFiSubscriber -> "hifi subscriber"
                StandardSubscriber -> "standard subscriber"
                Guest -> "guest"
            }

            companion object OptimizationSubscriberKey {
                /**
                 * Same "screen type" string as SubscriberTypeKey.screenTypeKey().
                 */
                fun screenTypeKey(): String = "screen type"

                /**
                 * Takes no optimization flag, so a HiFi tier always becomes HiFiSubscriber here.
                 */
                fun resolveSubscriber(subscriberType: SubscriptionTier): OptimizationSubscriber = when (subscriberType) {
                    SubscriptionTier.Guest -> Guest
                    SubscriptionTier.StandardSubscriber -> StandardSubscriber
                    SubscriptionTier.HiFiSubscriber -> HiFiSubscriber
                }
            }
        }

        /**
         * Sent under closeKey(); UpgradeToHiFi and SubscribeNow reuse the exact labels of
         * LearnMoreAction.
         */
        enum class OptimizationAction {
            StartStreaming,
            Skip,
            UpgradeToHiFi,
            SubscribeNow;

            fun label(): String = when (this) {
                StartStreaming -> "start streaming"
                Skip -> "skip"
                UpgradeToHiFi -> "upgrade to HiFi"
                SubscribeNow -> "subscribe now"
            }

            companion object OptimizationActionKey {
                fun closeKey(): String = "close with"
            }
        }
    }

    // #region: Optimization Failed Events

    object OptimizationFailedEvents {
        const val failedEventName: String = "User_Sony360_Optimization_Failed"
        const val failedClosedEventName: String = "User_Sony360_Optimization_Failed_Closed"

        /**
         * The cause sent with the failed event, under reasonKey().
         */
        enum class FailureReason {
            NetworkIssues,
            ConnectivityProblems,
            TechnicalReasons;

            fun label(): String = when (this) {
                NetworkIssues -> "network issues"
                ConnectivityProblems -> "connectivity problems"
                TechnicalReasons -> "technical reasons"
            }

            companion object FailureReasonKey {
                fun reasonKey(): String = "reason"
            }
        }

        /**
         * Sent under closeKey(), the same "close with" string the Learn More and optimization
         * actions use.
         */
        enum class FailureAction {
            Skip,
            TryAgain,
            OpenApp;

            fun label(): String = when (this) {
                Skip -> "skip"
                TryAgain -> "try again"
                OpenApp -> "open app"
            }

            companion object FailureActionKey {
                fun closeKey(): String = "close with"
            }
        }
    }

    // #region: Deeplink Events

    object DeeplinkEvents {
        const val deeplinkEventName: String = "User_Sony360_DeeplinkToHPC"

        /**
         * The screen the deeplink was triggered from, sent under screenKey(). The HiFiSettings
         * label keeps its capitals while the others are lowercase.
         */
        enum class EntryPoint {
            HiFiSettings,
            CommonSettings,
            LearnMore,
            OptimizationFailed;

            fun label(): String = when (this) {
                HiFiSettings -> "HiFi Settings"
                CommonSettings -> "common settings"
                LearnMore -> "learn more"
                OptimizationFailed -> "optimization failed"
            }

            companion object EntryPointKey {
                fun screenKey(): String = "screen"
            }
        }
    }

    // #region: Audio Settings Toggle Events

    object SettingsToggleEvents {
        /**
         * The *SettingName constants below are readable phrases rather than event names.
         */
        const val openSettingsEventName: String = "User_HiFiSettings_Open"
        const val hifiToggleEventName: String = "User_HiFiAudio_Toggle"
        const val mqaToggleEventName: String = "User_MQA_Toggle"
        const val sony360ToggleEventName: String = "User_Sony360_Toggle"
        const val optimizeHeadphonesToggleEventName: String = "User_Sony360_OptimizeHeadphones_Toggle"
        const val preferredProfileChangedEventName: String = "User_Sony360_PreferredProfile_Changed"
        const val hifiSettingName: String = "HiFi audio setting"
        const val mqaSettingName: String = "MQA audio setting"
        const val sony360SettingName: String = "Sony 360 audio setting"
        const val optimizeHeadphonesSettingName: String = "Sony 360 optimize headphones"
        const val preferredProfileSettingName: String = "Sony 360 preferred profile"

        /**
         * Its two labels are identical to the matching EntryPoint labels, "common settings" and
         * "HiFi Settings".
         */
        enum class ToggleScreen {
            CommonSettings,
            HiFiSettings;

            fun label(): String = when (this) {
                CommonSettings -> "common settings"
                HiFiSettings -> "HiFi Settings"
            }

            companion object ToggleScreenKey {
                fun screenKey(): String = "screen"
            }
        }

        /**
         * Unlike the other enums here, its companion offers no key function.
         */
        enum class ToggleState {
            On,
            Off;

            fun label(): String = when (this) {
                On -> "on"
                Off -> "off"
            }

            companion object ToggleStateKey {
                /**
                 * toState(true) gives On (label "on"), while toAction(true) in ToggleAction gives
                 * TurnOn (label "turn on"), so one boolean can yield either a state value or an
                 * action value.
                 */
                fun toState(enabled: Boolean): ToggleState =
                    if (enabled) On else Off
            }
        }

        enum class ToggleAction {
            TurnOn,
            TurnOff;

            fun label(): String = when (this) {
                TurnOn -> "turn on"
                TurnOff -> "turn off"
            }

            companion object ToggleActionKey {
                fun actionKey(): String = "action"

                fun toAction(enabled: Boolean): ToggleAction =
                    if (enabled) TurnOn else TurnOff
            }
        }
    }
}
