/*
 * Turns a MediaItem into a URI that carries its id and four metadata fields as query parameters,
 * and rebuilds a MediaItem from such a URI. applyOptions writes the URI onto a copy of the item.
 * createMediaItem accepts only URIs whose scheme, authority and last path segment match the fixed
 * constants, and returns null otherwise. Both directions share the parameter names in the
 * companion object, so a change there affects both sides.
 */
package media

import android.net.Uri
import app.playback.media.getContainerId
import app.playback.media.getPath
import app.playback.media.getTrackLabel
import app.playback.media.isAvailableForSubscribers
import app.playback.media.setAvailableForSubscribers
import app.playback.media.setContainerId
import app.playback.media.setPath
import app.playback.media.setTrackLabel
import app.streaming.StreamLinkOptionsConverter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

/**
 * Encodes media items to a Uri and decodes them back.
 */
class MediaUriCodec : StreamLinkOptionsConverter {

    override fun createMediaItem(uri: Uri): MediaItem? {
        if (uri.scheme != SCHEME
                || uri.authority != AUTHORITY
                || uri.lastPathSegment != PATH) {
            return null
        }
        // A URI that matches but lacks id or source throws IllegalStateException instead of
        // returning null, while a missing title is passed on as null.
        val id = uri.getQueryParameter(ID_PARAM) ?: throw IllegalStateException("Unexpected null value")
        val title = uri.getQueryParameter(TITLE_PARAM)
        val source = uri.getQueryParameter(SOURCE_PARAM) ?: throw IllegalStateException("Unexpected null value")
        // parseBoolean yields false for a missing value or anything other than "true", ignoring
        // case.
        val isNetflix = java.lang.Boolean.parseBoolean(uri.getQueryParameter(FLAG_PARAM))
        val caption = uri.getQueryParameter(CAPTION_PARAM) ?: ""
        val trackExtras = MediaMetadata
                .Builder()
                .build()
                .setTrackLabel(title)
                .setContainerId(source)
                .setAvailableForSubscribers(isNetflix)
                .setPath(caption)
        return MediaItem
                .Builder()
                .setMediaId(id)
                .setMediaMetadata(trackExtras)
                .build()
    }

    override fun applyOptions(mediaItem: MediaItem): MediaItem {
        val trackExtras = mediaItem.mediaMetadata
        val uriBuilder = Uri.Builder().scheme(SCHEME)
                .authority(AUTHORITY)
                .path(PATH)
                .appendQueryParameter(ID_PARAM, mediaItem.mediaId)
                .appendQueryParameter(TITLE_PARAM, trackExtras.getTrackLabel())
                .appendQueryParameter(SOURCE_PARAM, trackExtras.getContainerId())
                .appendQueryParameter(FLAG_PARAM, trackExtras.isAvailableForSubscribers().toString())
        // A null path is written as an empty string, and decoding reads it back as "", so a round
        // trip turns null into empty.
        val caption = trackExtras.getPath() ?: ""
        val mediaUri = uriBuilder
                .appendQueryParameter(CAPTION_PARAM, caption)
                .build()

        // buildUpon keeps the item's other fields, and only the URI is replaced.
        return mediaItem.buildUpon().setUri(mediaUri).build()
    }

    companion object {
        private const val SCHEME = "go"
        private const val AUTHORITY = "aw"
        private const val PATH = "ay"
        private const val ID_PARAM = "id"
        private const val TITLE_PARAM = "ik"
        private const val SOURCE_PARAM = "is"
        private const val FLAG_PARAM = "iz"
        private const val CAPTION_PARAM = "lj"
    }

}
