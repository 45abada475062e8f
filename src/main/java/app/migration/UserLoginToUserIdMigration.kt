package app.migration

import logging.Logger
import migration.StorageMigration
import storage.prefs2.StorageManager

/**
 * move entries from the last user's storage to the storage keyed by user id and remove the old storage.
 */
class UserLoginToUserIdMigration constructor(
    private val storage: StorageManager,
) : StorageMigration(storage) {

    private fun clearLastUser() {
        storage.deleteStorage(lastUser)
    }

    /**
     * Name of the old storage; re-read on every access, like lastUserId, so both change once
     * last_user is overwritten.
     */
    private val lastUser: String
        get() = storage.getString("last_user", "last_user")

    private val lastUserId: String
        get() = storage.getString(lastUser, "user_id")

    override fun migrate() {
        // All copies, and then the deletion of the old file, must run before last_user is cleared
        // below, because lastUser names that file and lastUserId is looked up through it.
        storage.putString("last_user_id", "last_user_id", lastUserId)
        migrateString(lastUser, lastUserId, "user_id")
        migrateString(lastUser, lastUserId, "user_guid")
        migrateString(lastUser, lastUserId, "UUID")
        migrateString(lastUser, lastUserId, "PREF_AES_RAW_KEY")

        migrateLong(lastUser, lastUserId, "LAST_TIME_LOGIN_KEY")
        migrateInt(lastUser, lastUserId, "DOWNLOAD_THREAD_COUNT")
        migrateString(lastUser, lastUserId, "SUBSCRIPTION_ID")
        migrateBoolean(lastUser, lastUserId, "is_subscriber")
        migrateBoolean(lastUser, lastUserId, "CANCEL_AT_PERIOD_END")
        migrateString(
            lastUser,
            lastUserId,
            "SUB_COST_PLAN_ID_ACCESS_LIST",
            "SUB_COST_PLAN_ID_LIST",
        )
        migrateString(lastUser, lastUserId, "START_DATESTAMP", "trial_start_date")
        migrateString(lastUser, lastUserId, "END_DATESTAMP", "trial_end_date")
        migrateInt(
            lastUser,
            lastUserId,
            "SUB_GATEWAY_TYPE",
            "sub_gateway_type",
        )
        migrateString(lastUser, lastUserId, "QUALITY", "quality")
        Logger.log("Migration complete, clearing old file")
        clearLastUser()
        // An empty last_user makes shouldMigrate() false, so this migration does not run again.
        storage.putString("last_user", "last_user", "")
    }

    /**
     * Both are needed: lastUser names the source storage, lastUserId the target.
     */
    override fun shouldMigrate(): Boolean {
        return lastUser.isNotEmpty() && lastUserId.isNotEmpty()
    }
}
