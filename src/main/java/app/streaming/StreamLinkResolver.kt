/*
 * Hooks into ExoPlayer's ResolvingDataSource to rewrite each request's Uri: the converter maps the
 * Uri to a MediaItem, and the provider resolves that to the final Uri.
 */
package app.streaming

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import kotlinx.coroutines.runBlocking
import androidx.annotation.WorkerThread

internal class StreamLinkResolver(
    private val streamLinkProvider: StreamLinkProvider,
    private val streamLinkOptionsConverter: StreamLinkOptionsConverter
) : ResolvingDataSource.Resolver {

    @WorkerThread
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // A null MediaItem keeps the original Uri and skips the provider.
        val mediaItem = streamLinkOptionsConverter.createMediaItem(dataSpec.uri)
        // Blocks the calling thread until the stream link is resolved
        val uri =
            if (mediaItem == null) dataSpec.uri else runBlocking { streamLinkProvider.resolveUri(mediaItem) }
        return dataSpec.withUri(uri)
    }
}
