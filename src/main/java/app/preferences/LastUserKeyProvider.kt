/*
 * Supplies the storage key from the last user ID stored in the last_user_id file, the same value
 * UserPreferences.lastUserId holds.
 */
package app.preferences

import storage.prefs.StorageKeyProvider
import storage.prefs2.StorageManager

class LastUserKeyProvider(private val storageManager: StorageManager) : StorageKeyProvider {
    override fun getStorageKey(): String = storageManager.getString(
            UserPreferences.LAST_USER_ID_PREFS_NAME,
            UserPreferences.LAST_USER_ID_KEY
        )
}
