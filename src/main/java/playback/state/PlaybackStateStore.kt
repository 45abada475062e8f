/*
 * Keeps playback settings (start index, position, shuffle flag, repeat mode and whether the
 * fullscreen player is open) in preference storage. Each property reads and writes through a
 * delegate from PreferenceStorage under its own constant key.
 */
package playback.state

import storage.prefs.PreferenceStorage
import storage.prefs.StorageKeyProvider
import storage.prefs2.StorageManager

class PlaybackStateStore(
    storageManager: StorageManager,
    storageKeyProvider: StorageKeyProvider
) : PreferenceStorage(storageManager, storageKeyProvider) {

    var startIndex: Int by storedInt(startIndexKey)

    var position: Long by storedLong(positionKey)

    var isShuffleEnabled: Boolean by storedBoolean(shuffleEnabledKey)

    var repeatMode: Int by storedInt(repeatModeKey)

    var isFullscreenPlayerOpened: Boolean by storedBoolean(fullscreenPlayerOpenedKey)

    /**
     * Each property has its own key string, so two properties never share one stored value.
     */
    companion object {
        private const val startIndexKey = "KEY_START_INDEX"
        private const val positionKey = "KEY_POSITION"
        private const val shuffleEnabledKey = "KEY_IS_SHUFFLE_ENABLED"
        private const val repeatModeKey = "KEY_REPEAT_MODE"
        private const val fullscreenPlayerOpenedKey = "KEY_IS_FSP_OPENED"
    }
}
