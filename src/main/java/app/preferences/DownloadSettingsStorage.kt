/*
 * Keeps download settings (storage path, quality, cellular permission) in their own preferences
 * file. Quality is stored as the enum's string value, written through setDownloadQuality and read
 * back through resolveDownloadQuality, which also considers whether lossless is allowed.
 * resetSettings puts all three settings back to their empty or default values.
 */
package app.preferences

import storage.prefs.PreferenceStorage
import storage.prefs.StorageKeyProvider
import storage.prefs2.StorageManager

class DownloadSettingsStorage(
    storageManager: StorageManager,
    storageKeyProvider: StorageKeyProvider
) : PreferenceStorage(
    storageManager = storageManager,
    storageKeyProvider = storageKeyProvider
) {

    companion object {
        const val STORAGE_PATH_KEY = "storage_path"
        const val DOWNLOAD_QUALITY_KEY = "download_quality"
        const val DOWNLOAD_USING_CELLULAR_KEY = "download_using_cellular"
        const val STORAGE_FILE_NAME = "download_settings_storage"
    }

    var storagePath: String by storedString(
        key = STORAGE_PATH_KEY,
        preferencesFileName = STORAGE_FILE_NAME
    )

    /**
     * Private so that only DownloadQuality values, or the empty string from resetSettings, are
     * ever written here.
     */
    private var downloadQuality: String by storedString(
        key = DOWNLOAD_QUALITY_KEY,
        preferencesFileName = STORAGE_FILE_NAME
    )

    var isDownloadUsingCellularAllowed: Boolean by storedBoolean(
        key = DOWNLOAD_USING_CELLULAR_KEY,
        preferencesFileName = STORAGE_FILE_NAME,
        defaultValue = true
    )

    fun setDownloadQuality(quality: DownloadQuality) {
        downloadQuality = quality.toValue()
    }

    /**
     * After this, resolveDownloadQuality(true) finds no enum value matching the empty string and
     * returns HiFi.
     */
    fun resetSettings() {
        storagePath = ""
        downloadQuality = ""
        isDownloadUsingCellularAllowed = true
    }

    /**
     * @param isLossless whether lossless quality may be used; otherwise [DownloadQuality.Standard] is returned
     */
    fun resolveDownloadQuality(isLossless: Boolean): DownloadQuality {
        // Matches the stored string against each enum value, so an unknown or empty string yields
        // null.
        val speedData = DownloadQuality.values()
            .find { it.value == downloadQuality }

        // Example: stored "Standard" with isLossless true gives Standard; stored "" gives HiFi;
        // isLossless false gives Standard whatever is stored.
        return if (isLossless) {
            speedData ?: DownloadQuality.HiFi
        } else {
            return DownloadQuality.Standard
        }
    }
}
