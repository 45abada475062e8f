package migration

import storage.prefs2.StorageManager

/**
 * One step that moves stored values from an older layout of the preference files to the current
 * one. The helpers copy a value from one storage file to another, under a new key when given.
 */
abstract class StorageMigration(private val storage: StorageManager) {

    abstract fun shouldMigrate(): Boolean

    abstract fun migrate()

    protected fun migrateString(from: String, to: String, key: String, newKey: String = key) {
        if (storage.contains2(from, key)) storage.putString(to, newKey, storage.getString(from, key))
    }

    protected fun migrateLong(from: String, to: String, key: String, newKey: String = key) {
        if (storage.contains2(from, key)) storage.putLong(to, newKey, storage.getLong(from, key))
    }

    protected fun migrateInt(from: String, to: String, key: String, newKey: String = key) {
        if (storage.contains2(from, key)) storage.putInt(to, newKey, storage.getInt(from, key))
    }

    protected fun migrateBoolean(from: String, to: String, key: String, newKey: String = key) {
        if (storage.contains2(from, key)) storage.putBoolean(to, newKey, storage.getBoolean(from, key))
    }
}
