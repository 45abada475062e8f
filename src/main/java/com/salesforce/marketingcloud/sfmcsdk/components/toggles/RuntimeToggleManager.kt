package com.salesforce.marketingcloud.sfmcsdk.components.toggles

/**
 * Interface for managing runtime feature toggles for specific SDK modules.
 *
 * This interface allows modules to check if specific features are enabled
 * and control feature availability at runtime.
 */
interface RuntimeToggleManager {

    /**
     * The module application ID this toggle manager is scoped to.
     */
    val moduleApplicationId: String

    /**
     * Checks if a specific feature is enabled.
     *
     * @param featureName The name of the feature to check.
     * @param default The value returned when no state is stored for the feature.
     * @return The default if the prefs have no feature information set, otherwise true if the feature is enabled, false otherwise.
     */
    fun isFeatureEnabled(featureName: String, default: Boolean): Boolean

    /**
     * Enables a specific feature.
     *
     * @param featureName The name of the feature to enable.
     */
    fun enableFeature(featureName: String)

    /**
     * Disables a specific feature.
     *
     * @param featureName The name of the feature to disable.
     */
    fun disableFeature(featureName: String)

    /**
     * Gets the current state of a feature.
     *
     * @param featureName The name of the feature to check.
     * @return The current state of the feature (enabled/disabled/unknown).
     */
    fun getFeatureState(featureName: String): ToggleState

    /**
     * Clears a feature toggle setting, reverting to unknown state.
     *
     * @param featureName The name of the feature to clear.
     */
    fun clearFeatureToggle(featureName: String)
}
