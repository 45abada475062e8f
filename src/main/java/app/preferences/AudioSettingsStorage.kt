/*
 * Holds the app's audio settings as delegated properties of PreferenceStorage, each bound to a
 * fixed key, with the storage manager and key provider handed straight to the parent. The
 * lossless, MQA and Sony 360 switches read as true and the download thread count reads as 1 until
 * something is stored. The Sony 360 played flag gives no default, so it takes whatever default the
 * delegate supplies.
 */
package app.preferences

import storage.prefs.PreferenceStorage
import storage.prefs.StorageKeyProvider
import storage.prefs2.StorageManager

class AudioSettingsStorage(
    storageManager: StorageManager,
    storageKeyProvider: StorageKeyProvider
) : PreferenceStorage(
    storageManager = storageManager,
    storageKeyProvider = storageKeyProvider
) {
    companion object {
        const val LOSSLESS_KEY = "lossless"
        const val MQA_KEY = "MQA"
        const val SONY360_KEY = "SONY360"
        const val HAS_SONY360_PLAYED_KEY = "HAS_SONY360_PLAYED_FIRST_TIME"
        const val DOWNLOAD_THREAD_COUNT_KEY = "DOWNLOAD_THREAD_COUNT"
    }

    var isLosslessEnabled: Boolean by storedBoolean(
        key = LOSSLESS_KEY,
        defaultValue = true
    )

    var downloadThreadCount: Int by storedInt(
        key = DOWNLOAD_THREAD_COUNT_KEY,
        defaultValue = 1
    )

    var isMqaEnabled: Boolean by storedBoolean(
        key = MQA_KEY,
        defaultValue = true
    )

    var isSony360Enabled: Boolean by storedBoolean(
        key = SONY360_KEY,
        defaultValue = true
    )

    var hasSony360Played: Boolean by storedBoolean(key = HAS_SONY360_PLAYED_KEY)
}
