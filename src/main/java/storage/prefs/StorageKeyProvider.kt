/*
 * Supplies the storage name that preference delegates use when none is given.
 */
package storage.prefs

interface StorageKeyProvider {
    fun getStorageKey(): String
}
