/*
 * Suspending lookup from an ExoPlayer MediaItem to the Uri to stream.
 */
package app.streaming

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

interface StreamLinkProvider {
    suspend fun resolveUri(mediaItem: MediaItem): Uri
}
