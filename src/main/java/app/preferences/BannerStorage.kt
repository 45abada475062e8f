/*
 * Remembers which banners were shown or closed, as three string sets of banner IDs kept under
 * separate keys. The properties are read-only Sets, so adding an ID means reading the set,
 * building a new one that includes it, and assigning it back.
 */
package app.preferences

import storage.prefs.PreferenceStorage
import storage.prefs.StorageKeyProvider
import storage.prefs2.StorageManager

class BannerStorage(
    storageManager: StorageManager,
    storageKeyProvider: StorageKeyProvider
) : PreferenceStorage(
    storageManager = storageManager,
    storageKeyProvider = storageKeyProvider
) {
    companion object {
        const val CLOSED_BANNER_IDS_KEY = "closedBannerIdsKey"
        const val SHOWN_BANNER_IDS_KEY = "shownBannerIdsKey"
        const val SHOWN_LIVE_STREAM_BANNER_IDS_KEY = "shownLiveStreamBannerIdsKey"
    }

    var shownLiveStreamBannerIds: Set<String> by storedStringSet(
        key = SHOWN_LIVE_STREAM_BANNER_IDS_KEY
    )

    var closedBannerIds: Set<String> by storedStringSet(key = CLOSED_BANNER_IDS_KEY)

    var shownBannerIds: Set<String> by storedStringSet(key = SHOWN_BANNER_IDS_KEY)
}
