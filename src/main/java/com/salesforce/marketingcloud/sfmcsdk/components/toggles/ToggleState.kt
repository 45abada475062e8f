package com.salesforce.marketingcloud.sfmcsdk.components.toggles

/**
 * Enum representing the state of a feature toggle.
 */
enum class ToggleState {
    /**
     * The feature toggle state is not set or unknown.
     */
    UNKNOWN,

    /**
     * The feature is enabled.
     */
    ENABLED,

    /**
     * The feature is disabled.
     */
    DISABLED
}
