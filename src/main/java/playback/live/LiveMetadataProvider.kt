/*
 * Suspending lookup of the current live media item, which may be null, plus release.
 */
package playback.live

import com.google.android.exoplayer2.MediaItem

interface LiveMetadataProvider {
    suspend fun fetchCurrentMediaItem(liveMetadataManager: LiveMetadataManager): MediaItem?
    fun release()
}
