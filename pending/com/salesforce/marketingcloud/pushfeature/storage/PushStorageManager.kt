package com.salesforce.marketingcloud.pushfeature.storage

import android.content.SharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.Date

/**
 * Stores push feature data in the secure SharedPreferences provided by the SDK storage manager.
 */
public class PushStorageManager private constructor(
    private val sdkComponents: SFMCSdkComponents,
) {

    /**
     * Resolved on first use. If getSecurePrefs throws, lazy caches nothing and the next access
     * tries again. Inside the safe helpers that failure is caught and the default is returned.
     */
    private val secureSharedPrefs: SharedPreferences by lazy {
        sdkComponents.storageManager.getSecurePrefs(PUSH_STORAGE_NAME)
    }
    private val gdprStatusLock = Any()

    private fun safeGetBoolean(
        key: String,
        defaultValue: Boolean = true,
    ): Boolean {
        return try {
            secureSharedPrefs.getBoolean(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error retrieving $key" }
            defaultValue
        }
    }

    private fun safeGetInt(
        key: String,
        defaultValue: Int = 0,
    ): Int {
        return try {
            // getInt throws ClassCastException when the key holds another type. The catch turns
            // that, and any storage error, into defaultValue.
            secureSharedPrefs.getInt(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error retrieving $key" }
            defaultValue
        }
    }

    private fun safeGetLong(
        key: String,
        defaultValue: Long = 0L,
    ): Long {
        return try {
            secureSharedPrefs.getLong(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error retrieving $key" }
            defaultValue
        }
    }

    private fun safeGetString(
        key: String,
        defaultValue: String? = null,
    ): String? {
        return try {
            secureSharedPrefs.getString(key, defaultValue)
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error retrieving $key" }
            defaultValue
        }
    }

    /**
     * The key argument is used only in the error log. The operation chooses which keys it actually
     * edits.
     */
    private fun safeSet(
        key: String,
        operation: (SharedPreferences.Editor) -> Unit,
    ): Boolean {
        return try {
            val editor = secureSharedPrefs.edit()

            // Perform the operation on the editor (putBoolean, putString, remove, etc.)
            operation(editor)

            // apply() updates the in-memory map at once and writes to disk in the background. So
            // true means the edit was queued, not that it reached disk, yet later reads in this
            // process already see it.
            editor.apply()
            true
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Error storing $key" }
            false
        }
    }

    /***
     * Stores the notification Id
     * @param notificationId The unique ID for the push notification
     */
    public fun setNotificationId(notificationId: Int): Boolean = safeSet(KEY_NOTIFICATION_ID) { editor ->
        editor.putInt(KEY_NOTIFICATION_ID, notificationId)
    }

    /**
     * Retrieves the notification Id
     * @return The unique ID for the push notification
     */
    public fun getNotificationId(): Int = safeGetInt(KEY_NOTIFICATION_ID, 0)

    /**
     * Stores the current push token
     * @param token The push token string, or null to remove it
     */
    public fun setPushToken(token: String?): Boolean = safeSet(KEY_PUSH_TOKEN) { editor ->
        if (token != null) {
            editor.putString(KEY_PUSH_TOKEN, token)
        } else {
            // Removing the key rather than storing null makes the getter fall back to its null
            // default.
            editor.remove(KEY_PUSH_TOKEN)
        }
    }

    /**
     * Get our stored push token
     * @return Push token string or null if no token exists
     */
    public fun getPushToken(): String? = safeGetString(KEY_PUSH_TOKEN)

    /**
     * Stores the sender ID
     * @param senderId The sender ID, or null to remove it
     */
    public fun setSenderId(senderId: String?): Boolean = safeSet(KEY_SENDER_ID) { editor ->
        if (senderId != null) {
            editor.putString(KEY_SENDER_ID, senderId)
        } else {
            editor.remove(KEY_SENDER_ID)
        }
    }

    /**
     * Get our sender Id
     * @return sender ID or null if no sender ID exists
     */
    public fun getSenderId(): String? = safeGetString(KEY_SENDER_ID)

    /**
     * Saves the last token refresh time
     *
     * @param time The refresh time in milliseconds
     */
    public fun setLastTokenRefreshTime(time: Long): Boolean = safeSet(KEY_LAST_TOKEN_REFRESH_TIME) { editor ->
        editor.putLong(KEY_LAST_TOKEN_REFRESH_TIME, time)
    }

    /**
     * @see [setLastTokenRefreshTime]
     */
    public fun getLastTokenRefreshTime(): Long = safeGetLong(KEY_LAST_TOKEN_REFRESH_TIME)

    /**
     * Check if notifications are enabled
     * @return true if enabled, false otherwise
     */
    public fun areNotificationsEnabled(): Boolean = safeGetBoolean(KEY_NOTIFICATIONS_ENABLED, true)

    /**
     * Toggle notifications
     * @return true if the value was stored, false otherwise
     */
    public fun setNotificationsEnabled(isEnabled: Boolean): Boolean = safeSet(KEY_NOTIFICATIONS_ENABLED) { editor ->
        editor.putBoolean(KEY_NOTIFICATIONS_ENABLED, isEnabled)
    }

    /**
     * Check if push is enabled
     * @return true if enabled, false otherwise
     */
    public fun isPushEnabled(): Boolean = safeGetBoolean(KEY_PUSH_ENABLED, true)

    /**
     * Toggle push
     * @return true if the value was stored, false otherwise
     */
    public fun setPushEnabled(isEnabled: Boolean): Boolean = safeSet(KEY_PUSH_ENABLED) { editor ->
        editor.putBoolean(KEY_PUSH_ENABLED, isEnabled)
    }

    /**
     * set our push permission status
     * @param isEnabled
     */
    public fun setSystemPermissionsEnabled(isEnabled: Boolean): Boolean = safeSet(KEY_PUSH_PERMISSION) { editor ->
        editor.putBoolean(KEY_PUSH_PERMISSION, isEnabled)
    }

    /**
     * Check if system push permissions were stored as enabled
     * @return true if permissions were enabled
     */
    public fun areSystemPermissionsEnabled(): Boolean = safeGetBoolean(KEY_PUSH_PERMISSION, false)

    /**
     * Stores the GDPR status for a specific identifier
     * @param identifier Unique identifier for the GDPR setting
     * @param status Status value to store
     */
    public fun setGdprStatus(identifier: String, status: Int): Boolean {
        // The identifier is appended without a separator, e.g. "abc" becomes "gdpr_status_abc".
        val key = "$KEY_GDPR_STATUS_PREFIX$identifier"
        return synchronized(gdprStatusLock) {
            safeSet(key) { editor ->
                editor.putInt(key, status)
            }
        }
    }

    /**
     * Retrieves the GDPR status for a specific identifier
     * @param identifier Unique identifier for the GDPR setting
     * @param defaultValue Value to return if no status is stored
     * @return Status value or default if not found
     */
    public fun getGdprStatus(identifier: String, defaultValue: Int = 0): Int {
        val key = "$KEY_GDPR_STATUS_PREFIX$identifier"
        return synchronized(gdprStatusLock) {
            safeGetInt(key, defaultValue)
        }
    }

    /**
     * Updates GDPR status if it has changed from current value
     * @param identifier Unique identifier for the GDPR setting
     * @param newStatus New status value to update to
     */
    public fun updateGdprStatusIfChanged(identifier: String, newStatus: Int) {
        // Holds the lock across the read and the write, so another update through this class
        // cannot interleave between the comparison and the store. The nested getGdprStatus and
        // setGdprStatus calls take the same lock again, which works because JVM monitors are
        // reentrant. An unset status reads as 0, so newStatus 0 on a missing key writes nothing.
        synchronized(gdprStatusLock) {
            val currentStatus = getGdprStatus(identifier, 0)
            if (currentStatus != newStatus) {
                setGdprStatus(identifier, newStatus)
            }
        }
    }

    /**
     * Clears all stored push data
     * @return true if all data was successfully cleared, false if operation failed
     */
    public fun clearAllData(): Boolean {
        // clear() drops every key in this preferences file, including all gdpr_status_ entries.
        // "all_data" is only the label used in the error log.
        return safeSet("all_data") { editor ->
            editor.clear()
        }
    }

    /**
     * Check if there is any stored push data
     * @return true if any push data exists, false otherwise
     */
    public fun hasStoredData(): Boolean = try {
        // Counts every key in the file, GDPR entries included, so this can be true with no token
        // stored. Returns false on error.
        val dataExists = secureSharedPrefs.all.isNotEmpty()
        SdkLogger.Push.d(TAG) { "Has stored data: $dataExists" }
        dataExists
    } catch (e: Exception) {
        SdkLogger.Push.e(TAG, e) { "Error checking for stored data" }
        false
    }

    /**
    * Gets all stored data as a map
    * @return Map containing all stored push data, or an empty map on error
    */
    public fun getAllStoredData(): Map<String, Any?> = try {
        // Each getter catches its own errors, so a failing key shows up here as its default rather
        // than emptying the map.
        val allData = buildMap<String, Any?> {
            put("pushToken", getPushToken())
            put("lastTokenRefreshTime", getLastTokenRefreshTime())
            put("pushEnabled", isPushEnabled())
            put("areSystemPermissionsEnabled", areSystemPermissionsEnabled())
            put("senderId", getSenderId())
            put("notificationId", getNotificationId())
            put("notificationsEnabled", areNotificationsEnabled())
            put("hasStoredToken", getPushToken() != null)
            // A time of 0 or below, including the unset default, shows as "Never". Otherwise
            // Date.toString renders it in the device's default time zone.
            put("lastRefreshTimeFormatted", if (getLastTokenRefreshTime() > 0) Date(getLastTokenRefreshTime()).toString() else "Never")
        }
        SdkLogger.Push.d(TAG) { "Retrieved all stored data: $allData" }
        allData
    } catch (e: Exception) {
        SdkLogger.Push.e(TAG, e) { "Error retrieving all stored data" }
        emptyMap()
    }

    internal fun tearDown() {
        // Nothing to tear down yet
    }

    public companion object {
        private const val TAG = "PushStorageManager"
        private const val PUSH_STORAGE_NAME = "push_feature_module_storage"

        /**
         * These strings are the persisted key names. Renaming one leaves values already stored
         * under the old name unread.
         */
        private const val KEY_SENDER_ID = "sender_id"
        private const val KEY_NOTIFICATION_ID = "notification_id_key"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_LAST_TOKEN_REFRESH_TIME = "last_token_refresh_time"
        private const val KEY_NOTIFICATIONS_ENABLED = "com.solbelix.salesforce.notifications.ENABLED"
        private const val KEY_PUSH_ENABLED = "push_enabled"
        private const val KEY_PUSH_PERMISSION = "key_push_permission"
        private const val KEY_GDPR_STATUS_PREFIX = "gdpr_status_"

        /**
         * Create method which handles initialization of this class
         * @param sdkComponents Core SDK components for accessing utilities and APIs
         * @return Fully initialized PushStorageManager instance
         */
        @JvmStatic
        public fun create(sdkComponents: SFMCSdkComponents): PushStorageManager {
            // The constructor is private, so this is the only way to get an instance. Each call
            // makes a separate one that shares the same preferences file.
            return PushStorageManager(sdkComponents)
        }
    }
}
