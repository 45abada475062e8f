/*
 * Adjusts a media item's stream link: items with no usable URI are handed to the options
 * converter, HLS URIs are rewritten with the master parameter, and all other items pass through
 * unchanged.
 */
package app.preparer

import android.net.Uri
import app.streaming.StreamLinkOptionsConverter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util
import playback.util.addHlsMasterParam

class StreamLinkPreparer(
        private val streamLinkOptionsConverter: StreamLinkOptionsConverter
) : MediaItemPreparer {
    /**
     * The URI from the request metadata wins over the local configuration URI, the same lookup
     * that prepare makes.
     */
    private fun rewriteUri(mediaItem: MediaItem): MediaItem {
        val uri =
                mediaItem.requestMetadata.mediaUri
                        ?: mediaItem.localConfiguration?.uri

        if (uri == null) {
            return mediaItem
        }

        // The rewritten URI is set as the playback URI via setUri, even when it was read from the
        // request metadata.
        val nextUri = uri.addHlsMasterParam()
        return mediaItem.buildUpon().setUri(nextUri).build()
    }

    override fun prepareAll(mediaItems: MutableList<MediaItem>): MutableList<MediaItem> {
        return mediaItems.map(this::prepare).toMutableList()
    }

    override fun prepare(mediaItem: MediaItem): MediaItem {
        val uri =
                mediaItem.requestMetadata.mediaUri
                        ?: mediaItem.localConfiguration?.uri

        // A null URI and Uri.EMPTY take the same path to the converter.
        if (uri == null) {
            return streamLinkOptionsConverter.applyOptions(mediaItem)
        } else if (uri == Uri.EMPTY) {
            return streamLinkOptionsConverter.applyOptions(mediaItem)
        } else if (Util.inferContentType(uri) == C.TYPE_HLS) {
            return rewriteUri(mediaItem)
        }

        return mediaItem
    }
}
