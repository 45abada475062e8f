package storage.prefs

import storage.prefs2.StorageManager
import kotlin.reflect.KProperty

/**
 * Simple property delegation interface for interacting with [StorageManager]
 */
abstract class PreferenceStorage(
    private val storageManager: StorageManager,
    private val storageKeyProvider: StorageKeyProvider,
) {

    /** Key name for the [storageManager]. */
    private val storageKey: String
        get() = storageKeyProvider.getStorageKey()

    /** Property delegate for accessing a boolean value. */
    fun storedBoolean(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: Boolean = false,
    ): StoredValue<Boolean> {
        // Each factory only records its arguments, and nothing is read until the delegate is used.
        // The type tag must match T, because getValue and setValue pick the StorageManager call
        // from it.
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.Boolean)
    }

    /** Property delegate for accessing a float value. */
    fun storedFloat(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: Float = 0f,
    ): StoredValue<Float> {
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.Float)
    }

    /** Property delegate for accessing an int value. */
    fun storedInt(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: Int = 0,
    ): StoredValue<Int> {
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.Int)
    }

    /** Property delegate for accessing a long value. */
    fun storedLong(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: Long = 0L,
    ): StoredValue<Long> {
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.Long)
    }

    /** Property delegate for accessing a string value. */
    fun storedString(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: String = "",
    ): StoredValue<String> {
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.String)
    }

    /** Property delegate for accessing a list of string items. */
    fun storedStringList(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: List<String> = emptyList(),
    ): StoredValue<List<String>> {
        // emptyList() is passed as is; getValue hands it over without copying it.
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.StringList)
    }


    /** Property delegate for accessing a set of string items. */
    fun storedStringSet(
        /** Key used to locate the preference item. */
        key: String,

        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        preferencesFileName: String? = null,

        /** Default value if there is no present value to pull. */
        defaultValue: Set<String> = emptySet(),
    ): StoredValue<Set<String>> {
        return StoredValue(storageKey = preferencesFileName, key = key, defaultValue = defaultValue, type = ValueType.StringSet)
    }

    /** Determine an expected type from provided [PreferenceStorage] helpers. */
    enum class ValueType {
        /**
         * getValue uses its when as a value, so every entry added here needs a matching branch
         * there or the code does not compile.
         */
        String, Int, Float, Boolean, Long, StringSet, StringList
    }

    /**
     * These signatures match Kotlin's delegate operators, so a StoredValue can back a var declared
     * with by.
     */
    abstract class PropertyDelegate<T>
    {
        abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T
        abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
    }

    /** Provides the property delegation functionality for storage items. */
    inner class StoredValue<T>(
        /** If specified, links this stored value with a different storage name. Defaults to [storageKey] */
        private val storageKey: String?,

        /** Key used to locate the preference item. */
        private val key: String,

        /** Default value if there is no present value to pull. */
        private val defaultValue: T,

        /** Expected type for this value. */
        private val type: ValueType,
    ): PropertyDelegate<T>() {

        /**
         * This is computed on each read. With no explicit storageKey, the provider's key at access
         * time is used, not the one at creation.
         */
        val resolvedStorageKey: String
            get() {
                return storageKey ?: this@PreferenceStorage.storageKey
            }

        /**
         * No value is cached; every read goes to storageManager, which is given defaultValue for
         * when the key is absent.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // The casts trust type. If it disagrees with T, the cast of defaultValue throws
            // ClassCastException here, while the final unchecked cast to T defers the failure to
            // the caller.
            @Suppress("UNCHECKED_CAST")
            return when (type) {
                ValueType.Boolean -> storageManager.getBoolean(
                    resolvedStorageKey,
                    key,
                    defaultValue as Boolean
                )

                ValueType.Int -> storageManager.getInt(
                    resolvedStorageKey,
                    key,
                    defaultValue as Int
                )

                ValueType.Float -> storageManager.getFloat(
                    resolvedStorageKey,
                    key,
                    defaultValue as Float
                )

                ValueType.Long -> storageManager.getLong(
                    resolvedStorageKey,
                    key,
                    defaultValue as Long
                )

                ValueType.String -> storageManager.getString(
                    resolvedStorageKey,
                    key,
                    defaultValue as String
                )

                // The default object itself is handed over, not a copy.
                ValueType.StringSet -> storageManager.getStringSet(
                    resolvedStorageKey,
                    key,
                    defaultValue as Set<String>
                )

                ValueType.StringList -> storageManager.getStringList(
                    resolvedStorageKey,
                    key,
                    defaultValue as List<String>
                )
            } as T
        }

        /**
         * Writes go straight to storageManager with no local copy, using the same key resolution
         * as reads.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            when (type) {
                // A type tag that disagrees with T makes these casts throw ClassCastException
                // before anything is stored.
                ValueType.Boolean -> storageManager.putBoolean(
                    resolvedStorageKey,
                    key,
                    value as Boolean
                )

                ValueType.Int -> storageManager.putInt(
                    resolvedStorageKey,
                    key,
                    value as Int
                )

                ValueType.Float -> storageManager.putFloat(
                    resolvedStorageKey,
                    key,
                    value as Float
                )

                ValueType.Long -> storageManager.putLong(
                    resolvedStorageKey,
                    key,
                    value as Long
                )

                ValueType.String -> storageManager.putString(
                    resolvedStorageKey,
                    key,
                    value as String
                )

                // The set is stored as given, not copied.
                ValueType.StringSet -> storageManager.putStringSet(
                    resolvedStorageKey,
                    key,
                    value as Set<String>
                )

                ValueType.StringList -> storageManager.putStringList(
                    resolvedStorageKey,
                    key,
                    value as List<String>
                )

            }
        }
    }
}
