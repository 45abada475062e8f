package storage.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Implements StorageManager on top of SharedPreferences, with each storageKey naming its own
 * private preferences file that is looked up on every call. Writes go through the androidx edit
 * extension, which applies them asynchronously. String lists are stored as a single string joined
 * with SEPARATOR and split again when read, so put and get for lists must use the same separator.
 */
class SharedPreferenceStorageManager(private val context: Context) : StorageManager {
    private fun getPreferences(name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun getStringSet(
        storageKey: String,
        key: String,
        defaultValue: Set<String>,
    ): Set<String> {
        val prefs = getPreferences(storageKey)
        // The elvis operator replaces a null result with an empty set, so callers never receive
        // null even though SharedPreferences can return it.
        return prefs.getStringSet(key, defaultValue) ?: emptySet()
    }

    override fun deleteStorage(storageKey: String) {
        context.deleteSharedPreferences(storageKey)
    }

    override fun getString(storageKey: String, key: String, defaultValue: String): String {
        val prefs = getPreferences(storageKey)
        // A null from SharedPreferences becomes "", so the non-null String return type holds.
        return prefs.getString(key, defaultValue) ?: ""
    }

    override fun getFloat(storageKey: String, key: String, defaultValue: Float): Float {
        val prefs = getPreferences(storageKey)
        return prefs.getFloat(key, defaultValue)
    }

    override fun getLong(storageKey: String, key: String, defaultValue: Long): Long {
        val prefs = getPreferences(storageKey)
        return prefs.getLong(key, defaultValue)
    }

    override fun getStringList(storageKey: String, key: String, defaultValue: List<String>): List<String> {
        val prefs = getPreferences(storageKey)
        // Reads the joined string, with "" when the key is absent, so "absent" and "stored empty"
        // are handled the same way below.
        val list = prefs.getString(key, "") ?: ""
        // An empty string returns a copy of defaultValue. Otherwise the string is split, so "a;b"
        // reads back as [a, b]. A stored empty list was written as "" and therefore reads back as
        // defaultValue, and an element that itself contains ";" reads back as several elements.
        return if (list.isEmpty()) defaultValue.toMutableList() else list.split(SEPARATOR).toMutableList()
    }

    override fun putBoolean(storageKey: String, key: String, value: Boolean) {
        getPreferences(storageKey).edit { putBoolean(key, value) }
    }

    override fun putString(storageKey: String, key: String, value: String) {
        getPreferences(storageKey).edit { putString(key, value) }
    }

    override fun putFloat(storageKey: String, key: String, value: Float) {
        getPreferences(storageKey).edit { putFloat(key, value) }
    }

    override fun getInt(storageKey: String, key: String, defaultValue: Int): Int {
        val prefs = getPreferences(storageKey)
        return prefs.getInt(key, defaultValue)
    }

    override fun putLong(storageKey: String, key: String, value: Long) {
        getPreferences(storageKey).edit { putLong(key, value) }
    }

    override fun putStringSet(storageKey: String, key: String, value: Set<String>) {
        getPreferences(storageKey).edit { putStringSet(key, value) }
    }

    override fun putInt(storageKey: String, key: String, value: Int) {
        getPreferences(storageKey).edit { putInt(key, value) }
    }

    override fun putStringList(storageKey: String, key: String, value: List<String>) {
        getPreferences(storageKey).edit {
            // Produces the string that getStringList splits: for example, [a, b] is stored as
            // "a;b".
            putString(key, value.joinToString(SEPARATOR))
        }
    }

    override fun contains2(storageKey: String, key: String): Boolean {
        val prefs = getPreferences(storageKey)
        return prefs.contains(key)
    }

    override fun getBoolean(storageKey: String, key: String, defaultValue: Boolean): Boolean {
        val prefs = getPreferences(storageKey)
        return prefs.getBoolean(key, defaultValue)
    }

    companion object {
        /**
         * Used by both putStringList and getStringList, so changing it makes lists that are
         * already stored split differently.
         */
        private const val SEPARATOR = ";"
    }
}
