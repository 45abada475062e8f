package com.salesforce.marketingcloud.sfmcsdk.components.toggles

import android.content.SharedPreferences
import androidx.core.content.edit
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.storage.ComponentStorageManager

/**
 * Implementation of RuntimeToggleManager that uses secure preferences to store feature toggles.
 *
 * This implementation stores module-specific feature toggles in secure preferences with keys
 * that include the module's application ID.
 *
 * @param storageManager The component storage manager for accessing secure preferences.
 * @param moduleApplicationId The module application ID this toggle manager is scoped to.
 */
internal class RuntimeToggleManagerImpl(
    private val storageManager: ComponentStorageManager,
    override val moduleApplicationId: String
) :
    RuntimeToggleManager {

    companion object {
        private const val PREFS_NAME = "runtime_toggles"
        private const val KEY_PREFIX = "RuntimeToggle_"
        private const val MODULE_SEPARATOR = "_"
    }

    /**
     * Serializes the reads and writes made through this instance.
     */
    private val lock = Any()

    // Lazy-loaded secure preferences
    private val preferences: SharedPreferences by lazy {
        // Opened on first use, not when the manager is built.
        storageManager.getSecurePrefs(PREFS_NAME)
    }

    /**
     * Generates the preference key for a feature toggle.
     *
     * Keys combine the key prefix, the module application ID and the feature name.
     */
    private fun getKeyForFeature(featureName: String): String {
        // Example: module ID "abc" and feature "push" give the key "RuntimeToggle_abc_push". The
        // same feature name under another module ID gets a separate key.
        return "$KEY_PREFIX$moduleApplicationId$MODULE_SEPARATOR$featureName"
    }

    override fun isFeatureEnabled(featureName: String, default: Boolean): Boolean {
        return when (getFeatureState(featureName)) {
            ToggleState.ENABLED -> true
            ToggleState.DISABLED -> false
            // Covers both a missing key and an unreadable stored value, so either one falls back
            // to the caller's default.
            ToggleState.UNKNOWN -> default
        }
    }

    override fun enableFeature(featureName: String) {
        synchronized(lock) {
            preferences.edit {
                putString(getKeyForFeature(featureName), ToggleState.ENABLED.name)
            }
        }
    }

    override fun disableFeature(featureName: String) {
        synchronized(lock) {
            preferences.edit {
                putString(getKeyForFeature(featureName), ToggleState.DISABLED.name)
            }
        }
    }

    override fun getFeatureState(featureName: String): ToggleState {
        synchronized(lock) {
            val value = preferences.getString(getKeyForFeature(featureName), null)
            return value?.let {
                try {
                    // States are stored by constant name, so renaming a ToggleState constant
                    // leaves older stored values unreadable; they then read as UNKNOWN.
                    ToggleState.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    SdkLogger.Unified.e("RuntimeToggleManager") { "Corrupt toggle detected for $featureName. Defaulting to UNKNOWN." }
                    ToggleState.UNKNOWN
                }
            } ?: ToggleState.UNKNOWN
        }
    }

    override fun clearFeatureToggle(featureName: String) {
        synchronized(lock) {
            preferences.edit {
                remove(getKeyForFeature(featureName))
            }
        }
    }
}
