/*
 * Deletes the whole storage named by the token provider's user email, but only while that storage
 * still holds a non-empty user_password entry. The email is fetched again on every access.
 */
package app.migration

import migration.StorageMigration
import net.bravatec.livephish.backend.VolleyUserTokenProvider
import storage.prefs2.StorageManager

class NukeLegacyStorageMigration(
    private val storage: StorageManager,
    private val tokenProvider: VolleyUserTokenProvider,
) : StorageMigration(storage) {

    private val userEmail: String
        get() = tokenProvider.userEmail()

    override fun migrate() {
        storage.deleteStorage(userEmail)
    }

    override fun shouldMigrate(): Boolean {
        return storage.getString(userEmail, "user_password").isNotEmpty()
    }
}
