/*
 * Describes typed key-value storage in which each call names a storageKey, which selects a
 * separate store, plus a key inside that store. The getters declare defaults of false, 0, 0f, 0L,
 * "" and empty collections, so callers can omit them. deleteStorage removes an entire store, and
 * contains2 checks whether a key is present.
 */
package storage.prefs2

import java.util.Collections

interface StorageManager {
    fun deleteStorage(storageKey: String)

    fun putBoolean(storageKey: String, key: String, value: Boolean)

    fun getBoolean(storageKey: String, key: String, defaultValue: Boolean = false): Boolean

    fun putFloat(storageKey: String, key: String, value: Float)

    fun getFloat(storageKey: String, key: String, defaultValue: Float = 0f): Float

    fun putInt(storageKey: String, key: String, value: Int)

    fun getInt(storageKey: String, key: String, defaultValue: Int = 0): Int

    fun putLong(storageKey: String, key: String, value: Long)

    fun getLong(storageKey: String, key: String, defaultValue: Long = 0L): Long

    fun putString(storageKey: String, key: String, value: String)

    fun getString(storageKey: String, key: String, defaultValue: String = ""): String

    /**
     * Pairs with getStringList: only a list written here can be read back as a list by that
     * method.
     */
    fun putStringList(storageKey: String, key: String, value: List<String>)

    fun getStringList(
        storageKey: String,
        key: String,
        defaultValue: List<String> = Collections.emptyList(),
    ): List<String>

    fun putStringSet(storageKey: String, key: String, value: Set<String>)

    fun getStringSet(
        storageKey: String,
        key: String,
        defaultValue: Set<String> = Collections.emptySet(),
    ): Set<String>

    /**
     * Reports whether the key exists in that store, whatever type was written under it.
     */
    fun contains2(storageKey: String, key: String): Boolean
}
