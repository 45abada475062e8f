/*
 * Stores per-user and device-wide preferences through PreferenceStorage delegates, spread over
 * several preference files: prefs, onboarding, last_user_id, UUID and the default file. It also
 * implements TextProvider through userId and userGuid, and AesRawKeyProvider through key, which is
 * read from and written to a file named by lastUserId. Because of this, lastUserId must be set
 * before key is written for that key to belong to that user. isFirstLogin computes its value from
 * onboarding data the first time it is read and then stores it for later reads.
 */
package app.preferences

import core.TextProvider
import app.core.AesRawKeyProvider
import storage.prefs.PreferenceStorage
import storage.prefs.StorageKeyProvider
import storage.prefs2.StorageManager

class UserPreferences(
    private val storageManager: StorageManager,
    storageKeyProvider: StorageKeyProvider
) : PreferenceStorage(
    storageManager = storageManager,
    storageKeyProvider = storageKeyProvider
), TextProvider, AesRawKeyProvider {

    companion object {
        const val PROMOTING_FLOW_ENABLED_KEY = "is_promoting_flow_enabled"
        const val SCAN_BARCODE_HINT_ENABLED_KEY = "is_scan_barcode_hint_enabled"
        const val DEAD_AND_CO_TOUR_PART1_KEY =
            "should_be_shown_dead_and_co_tour_summer_2022_part1"
        const val DEAD_AND_CO_TOUR_PART2_KEY =
            "should_be_shown_dead_and_co_tour_summer_2022_part2"
        const val ONBOARDING_PREFS_NAME = "onboarding"
        const val TRIAL_PLANS_SHOWN_KEY = "should_trial_plans_be_shown"
        const val IS_FIRST_LOGIN_KEY = "is_first_login"
        const val SEARCH_HISTORY_KEY = "search_history"
        const val USER_ID_KEY = "user_id"
        const val USER_GUID_KEY = "user_guid"
        const val LAST_LOGIN_TIME_KEY = "LAST_TIME_LOGIN_KEY"
        const val AES_RAW_KEY_PREF = "PREF_AES_RAW_KEY"
        const val MARKETING_NOTIFICATION_ENABLED_KEY = "MARKETING_NOTIFICATION_ENABLED"
        const val UUID_KEY = "UUID"
        const val SUBSCRIPTION_POPUP_CANCELLED_KEY =
            "subscription_popup_canceled_last_time"
        const val LAST_SHOWN_KEY =
            "last_shown_key"

        @Deprecated("Should be used for legacy autologin only")
        const val LAST_USER_KEY = "last_user"
        @Deprecated("Should be used for legacy autologin only")
        const val USER_PASSWORD_KEY = "user_password"

        /**
         * Zero marks that no login time has been stored; isFirstLogin relies on this to spot a
         * fresh install.
         */
        const val DEFAULT_TIME = 0L

        const val LAST_USER_ID_KEY = "last_user_id"
        const val LAST_USER_ID_PREFS_NAME = "last_user_id"
        const val PREFS_NAME = "prefs"
    }

    var isPromotionFlowEnabled: Boolean by storedBoolean(
        key = PROMOTING_FLOW_ENABLED_KEY,
        preferencesFileName = PREFS_NAME
    )

    var isScanBarcodeHintEnabled: Boolean by storedBoolean(
        key = SCAN_BARCODE_HINT_ENABLED_KEY,
        preferencesFileName = PREFS_NAME
    )

    var shouldBeShownDeadAndCoTourSummer2022Part1: Boolean by storedBoolean(
        key = DEAD_AND_CO_TOUR_PART1_KEY,
        preferencesFileName = PREFS_NAME,
        defaultValue = true
    )

    var shouldBeShownDeadAndCoTourSummer2022Part2: Boolean by storedBoolean(
        key = DEAD_AND_CO_TOUR_PART2_KEY,
        preferencesFileName = PREFS_NAME,
        defaultValue = true
    )

    /**
     * This property uses the same key as lastLoginTime but a different file (onboarding), so the
     * two values are stored separately.
     */
    var onboardingLastLoginTime: Long by storedLong(
        key = LAST_LOGIN_TIME_KEY,
        preferencesFileName = ONBOARDING_PREFS_NAME,
        defaultValue = DEFAULT_TIME
    )

    var shouldTrialPlansBeShown: Boolean by storedBoolean(
        key = TRIAL_PLANS_SHOWN_KEY,
        preferencesFileName = ONBOARDING_PREFS_NAME
    )

    /**
     * This is the backing store for isFirstLogin; its default of true only applies until the
     * getter writes a computed value.
     */
    private var _isFirstLogin: Boolean by storedBoolean(
        key = IS_FIRST_LOGIN_KEY,
        preferencesFileName = ONBOARDING_PREFS_NAME,
        defaultValue = true
    )

    var searchHistory: List<String> by storedStringList(key = SEARCH_HISTORY_KEY)

    /**
     * These properties are overridden from TextProvider; the delegate is given only a key, so it
     * uses the default file.
     */
    override var userId: String by storedString(USER_ID_KEY)

    override var userGuid: String by storedString(USER_GUID_KEY)

    var lastLoginTime: Long by storedLong(key = LAST_LOGIN_TIME_KEY, defaultValue = DEFAULT_TIME)

    // Reads the last user's key and falls back to the key stored without a user file name
    override var key: String
        get() {
            val defaultKey = storageManager.getString("", AES_RAW_KEY_PREF)
            // The user's file name is the current lastUserId, so changing lastUserId switches
            // which key is read.
            val userKey = storageManager.getString(lastUserId, AES_RAW_KEY_PREF)
            return when (userKey.isEmpty()) {
                true -> defaultKey
                false -> userKey
            }
        }
        set(newKey) {
            // The key is always written to the current user's file and never to the fallback
            // location the getter reads.
            storageManager.putString(lastUserId, AES_RAW_KEY_PREF, newKey)
        }

    var isMarketingNotificationEnabled: Boolean by storedBoolean(
        key = MARKETING_NOTIFICATION_ENABLED_KEY
    )

    /**
     * LastUserKeyProvider reads this same file and key, so assigning here changes the storage key
     * it returns.
     */
    var lastUserId: String by storedString(
        key = LAST_USER_ID_KEY,
        preferencesFileName = LAST_USER_ID_PREFS_NAME
    )

    /**
     * The device ID uses the UUID key name both as its key and as its file name, which keeps it
     * apart from user-specific files.
     */
    var deviceId: String by storedString(
        key = UUID_KEY,
        preferencesFileName = UUID_KEY
    )

    var subscriptionPopupCancelledLastTime: Long by storedLong(key = SUBSCRIPTION_POPUP_CANCELLED_KEY)

    var subscriptionPopupShownLastTime: Long by storedLong(key = LAST_SHOWN_KEY)

    /**
     * Legacy autologin section
     */

    fun hasLastUserId() = storageManager.contains2(
        storageKey = LAST_USER_ID_PREFS_NAME,
        key = LAST_USER_ID_KEY
    )

    @Deprecated("Should be used for legacy autologin only")
    val legacyLastUserLogin: String by storedString(
        key = LAST_USER_KEY,
        preferencesFileName = LAST_USER_KEY
    )

    /**
     * The file name comes from legacyLastUserLogin. Kotlin evaluates it once, when the delegate is
     * created during construction, so later changes to the stored login are not seen by this
     * object.
     */
    @Deprecated("Should be used for legacy autologin only")
    val legacyLastUserPassword: String by storedString(
        key = USER_PASSWORD_KEY,
        preferencesFileName = legacyLastUserLogin
    )

    /**
     * This writes an empty string rather than deleting the entry.
     */
    fun resetLastUserId() {
        lastUserId = ""
    }
    /**
     * End of the legacy autologin section
     */

    var isFirstLogin: Boolean
        get() {
            // If the flag is already stored in the onboarding file, it is returned as it is and is
            // not recomputed.
            if (storageManager.contains2(
                    storageKey = ONBOARDING_PREFS_NAME,
                    key = IS_FIRST_LOGIN_KEY
                )
            ) {
                return _isFirstLogin
            }
            // Not stored yet: derive it once from the onboarding login time and the last user
            val lastTime = onboardingLastLoginTime
            // Example: a login time of 0 with no stored last user ID gives true; any stored login
            // time, or an existing last user ID, gives false. The result is written to the same
            // file and key that the check above looks at.
            _isFirstLogin = lastTime == 0L && !hasLastUserId()
            return _isFirstLogin
        }
        set(value) {
            _isFirstLogin = value
        }
}
