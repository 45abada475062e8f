/*
 * Converts between ExoPlayer MediaItems and Cast MediaQueueItems in both directions for the Cast
 * extension. Outgoing, it copies text metadata, artwork and the container type ordinal into Cast
 * metadata. It takes stream type, content type and URL from the MediaMetadata extensions, and
 * attaches the JSON from the injected CastItemSerializer to both the MediaInfo and the queue item.
 * Incoming, it rebuilds a MediaItem from those same metadata keys, so the two directions must keep
 * using matching keys.
 */
package app.cast3

import app.playback7.PlaybackSource
import app.playback.cast.CastItemSerializer
import app.playback.media.getContainerType
import app.playback.media.setContainerType
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import playback.util.getUuid
import com.google.android.gms.cast.MediaMetadata as CastMediaMetadata

class CastMediaItemConverter(
    private val castCustomDataProvider: CastItemSerializer,
) : MediaItemConverter {

    companion object {
        /**
         * Seconds before the previous item ends at which the receiver may start preloading this
         * one.
         */
        private const val PRELOAD_TIME_SECONDS   = 10.0
        /**
         * Width and height, in pixels, declared on every artwork WebImage.
         */
        private const val ARTWORK_SIZE           = 200
    }

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val metadata = mediaItem.mediaMetadata

        val castMetadata = CastMediaMetadata(metadata.castMediaType()).apply {
            metadata.title?.let {
                putString(CastMediaMetadata.KEY_TITLE, it.toString())
            }
            // Written after title, so a display title replaces the title under KEY_TITLE when both
            // are set.
            metadata.displayTitle?.let {
                putString(CastMediaMetadata.KEY_TITLE, it.toString())
            }
            metadata.subtitle?.let {
                putString(CastMediaMetadata.KEY_SUBTITLE, it.toString())
            }
            metadata.artist?.let {
                putString(CastMediaMetadata.KEY_ARTIST, it.toString())
            }
            metadata.albumTitle?.let {
                putString(CastMediaMetadata.KEY_ALBUM_TITLE, it.toString())
            }
            metadata.albumArtist?.let {
                putString(CastMediaMetadata.KEY_ALBUM_ARTIST, it.toString())
            }
            metadata.composer?.let {
                putString(CastMediaMetadata.KEY_COMPOSER, it.toString())
            }
            // Stored as an enum ordinal under a custom key. toMediaItem indexes
            // PlaybackSource.values() with it, so reordering that enum changes how queue items are
            // read back.
            putInt("containerType", metadata.getContainerType().ordinal)
            metadata.artworkUri?.let {
                addImage(WebImage(it, ARTWORK_SIZE, ARTWORK_SIZE))
                addImage(WebImage(it, ARTWORK_SIZE, ARTWORK_SIZE))
            }
        }

        // May be null; then neither the MediaInfo nor the queue item gets custom data.
        val customData = castCustomDataProvider.mediaItemToJson(mediaItem)

        // The value from getUuid becomes the Cast content ID of this item.
        val mediaInfo = MediaInfo.Builder(mediaItem.getUuid())
            .setStreamType(metadata.castStreamType())
            .setContentType(metadata.castContentType())
            .setMetadata(castMetadata)
            .apply {
                customData?.let {
                    setCustomData(it)
                }
            }
            .apply {
                // Set only when castContentUrl returns non-null, that is, for radio, video and
                // live audio.
                metadata.castContentUrl(mediaItem.requestMetadata.mediaUri)?.let {
                    setContentUrl(it)
                }
            }
            .build()

        // Autoplay is on, so the receiver moves to this item by itself when the previous one
        // finishes.
        return MediaQueueItem.Builder(mediaInfo).apply {
            setPreloadTime(PRELOAD_TIME_SECONDS)
            customData?.let { setCustomData(it) }
        }
            .setAutoplay(true)
            .build()
    }

    /**
     * Restores only what toMediaQueueItem stored: text metadata, the first artwork and the
     * container type. The mime type is always audio/x-unknown, and the media id comes from the
     * Cast queue itemId, not from the original media id.
     */
    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val metadataBuilder = MediaMetadata.Builder().apply {
            mediaQueueItem.media?.metadata?.run {
                getString(CastMediaMetadata.KEY_TITLE)
                    ?.let { setTitle(it) }

                // KEY_TITLE feeds both title and display title, because toMediaQueueItem keeps
                // only one value under that key.
                getString(CastMediaMetadata.KEY_TITLE)
                    ?.let { setDisplayTitle(it) }

                getString(CastMediaMetadata.KEY_SUBTITLE)
                    ?.let { setSubtitle(it) }

                getString(CastMediaMetadata.KEY_ARTIST)
                    ?.let { setArtist(it) }

                getString(CastMediaMetadata.KEY_ALBUM_ARTIST)
                    ?.let { setAlbumArtist(it) }

                getString(CastMediaMetadata.KEY_ALBUM_TITLE)
                    ?.let { setAlbumTitle(it) }

                getString(CastMediaMetadata.KEY_COMPOSER)
                    ?.let { setComposer(it) }

                images.firstOrNull()
                    ?.let { setArtworkUri(it.url) }
            }
        }
        // Missing media or metadata gives ordinal 0, the first PlaybackSource; an ordinal outside
        // the enum makes the lookup below throw ArrayIndexOutOfBoundsException.
        val containerTypeOrdinal = mediaQueueItem.media?.metadata?.getInt("containerType") ?: 0
        val containerType = PlaybackSource.values()[containerTypeOrdinal]

        val metadata = metadataBuilder.build().setContainerType(containerType)

        return MediaItem.Builder()
            .setMediaId("${mediaQueueItem.itemId}")
            .setMediaMetadata(metadata)
            .setMimeType("audio/x-unknown")
            .build()
    }
}
