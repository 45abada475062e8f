/*
 * Maps ExoPlayer media items to media2 items and back, copying metadata strings and translating
 * clipping positions through a shared sentinel value. Going to media2, it attaches any cached
 * artwork bitmap at once, then asks mediaBitmapLoader to load missing artwork, and when the load
 * callback delivers a bitmap it adds that bitmap to the returned item's metadata. Loaded artwork
 * is counted in bytes per playlist or container key, held in lastArtworkUri and artworkBytes. Once
 * the count for a key reaches the limit, further bitmaps for that key are dropped until the key
 * changes.
 */
package playbacksession

import androidx.core.net.toUri
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import app.playback.media.MediaBitmapLoader
import app.playback.media.getContainerId
import app.playback.media.getDuration
import app.playback.media.getPlaylistId
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.MediaMetadata as ExoMediaMetadata
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.Logger
import com.google.android.exoplayer2.ext.media2.MediaItemConverter

/**
 * Converts between ExoPlayer MediaItem and media2 MediaItem, and loads artwork into converted items in the
 * background.
 */
class DefaultMediaItemConverter(
    private val mediaBitmapLoader: MediaBitmapLoader
) : MediaItemConverter {
    
    // Artwork memory use, tracked per playlist or container
    private var lastArtworkUri: String = "-1000000"
    /**
     * Sum of allocationByteCount for bitmaps loaded since lastArtworkUri last changed; bitmaps
     * that are then skipped are still added.
     */
    private var artworkBytes: Long = 0L
    
    /**
     * Single-thread executor, created on the first getExecutor call and handed to every
     * mediaBitmapLoader.load request.
     */
    private val artworkExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Builds media2 metadata from the ExoPlayer item, picks start and end positions, then starts
     * the artwork load; the returned item may gain its ART bitmap only after this method returns.
     */
    override fun convertToMedia2MediaItem(exoPlayerMediaItem: ExoMediaItem): MediaItem {
        val metadataCompat = MediaMetadata.Builder().apply {
            this.putString("android.media.metadata.MEDIA_ID", exoPlayerMediaItem.mediaId)
            
            exoPlayerMediaItem.mediaMetadata.let {
                it.displayTitle?.let { title -> this.putString(
                    "android.media.metadata.DISPLAY_TITLE", title.toString()) }
                it.title?.let { title -> this.putString(
                    "android.media.metadata.TITLE", title.toString()) }
                it.subtitle?.let { subtitle -> this.putString(
                    "android.media.metadata.DISPLAY_SUBTITLE", subtitle.toString()) }
                it.description?.let { description -> this.putString(
                    "android.media.metadata.DISPLAY_DESCRIPTION",
                    description.toString()) }
                it.artist?.let { artist -> this.putString("android.media.metadata.ARTIST", artist.toString()) }
                it.artworkUri?.let { artworkUri -> this.putString(
                    "android.media.metadata.ART_URI",
                    artworkUri.toString()) }
                
                // Duration is always written, even when every other field is absent.
                this.putLong(
                    "android.media.metadata.DURATION",
                    it.getDuration()
                )
                
                // Use an already cached bitmap if there is one
                it.artworkUri?.let { artworkUri ->
                    mediaBitmapLoader.getCachedBitmap(artworkUri)?.let { bitmap ->
                        this.putBitmap("android.media.metadata.ART", bitmap)
                    }
                }
            }
        }
        
        // 576460752303423487L marks an unset position on the media2 side
        val clippingConfiguration = exoPlayerMediaItem.clippingConfiguration
        // Example: a start of 0 becomes the sentinel while 5000 stays 5000; an end of
        // Long.MIN_VALUE becomes the sentinel and any other end passes through unchanged.
        val startPositionMs = if (clippingConfiguration.startPositionMs == 0L) 
            576460752303423487L else clippingConfiguration.startPositionMs
        val endPositionMs = if (clippingConfiguration.endPositionMs == Long.MIN_VALUE) 
            576460752303423487L else clippingConfiguration.endPositionMs
        
        val result = MediaItem.Builder()
            .setMetadata(metadataCompat.build())
            .setStartPosition(startPositionMs)
            .setEndPosition(endPositionMs)
            .build()
        
        // Runs after build so the load can see a cached ART bitmap and can later update this same
        // item's metadata.
        loadArtwork(result, exoPlayerMediaItem)
        
        return result
    }

    /**
     * Reverses convertToMedia2MediaItem: unset media2 positions map back to 0 and Long.MIN_VALUE.
     */
    override fun convertToExoPlayerMediaItem(media2MediaItem: MediaItem): ExoMediaItem {
        val metadata = ExoMediaMetadata.Builder().apply {
            media2MediaItem.metadata?.let {
                it.getString("android.media.metadata.TITLE")?.let { title -> this.setTitle(title) }
                it.getString("android.media.metadata.DISPLAY_TITLE")?.let { displayTitle -> this.setDisplayTitle(displayTitle) }
                it.getString("android.media.metadata.TITLE")?.let { title -> this.setTitle(title) }
                it.getString("android.media.metadata.DISPLAY_SUBTITLE")?.let { subtitle -> this.setSubtitle(subtitle) }
                it.getString("android.media.metadata.DISPLAY_DESCRIPTION")?.let { description -> this.setDescription(description) }
                it.getString("android.media.metadata.ARTIST")?.let { artist -> this.setArtist(artist) }
                it.getString("android.media.metadata.ART_URI")?.let { artworkUri -> this.setArtworkUri(artworkUri.toUri()) }
            }
            
        }
        
        // Example: a media2 start equal to the sentinel gives 0, so a start of 0 converted to
        // media2 and back is 0 again.
        val clippingConfiguration = ExoMediaItem.ClippingConfiguration.Builder()
            .setStartPositionMs(
                if (media2MediaItem.startPosition == 576460752303423487L)
                    0L else media2MediaItem.startPosition
            )
            .setEndPositionMs(
                if (media2MediaItem.endPosition == 576460752303423487L) Long.MIN_VALUE else media2MediaItem
                    .endPosition
            )
            .build()
        
        return ExoMediaItem.Builder().apply {
            // A missing metadata object or media id yields an empty id.
            setMediaId(
                media2MediaItem.metadata?.mediaId ?: ""
            )
            // convertToMedia2MediaItem never writes MEDIA_URI, so the items it produces give null here.
            setUri(media2MediaItem.metadata?.getString("android.media.metadata.MEDIA_URI"))
            setMediaMetadata(metadata.build())
        }
            .setClippingConfiguration(clippingConfiguration)
            .build()
    }

    private fun getExecutor(): ExecutorService = artworkExecutor
    
    /**
     * Prefers the playlist id over the container id as the key. A new key resets the count to 0
     * and returns true; for the same key it is true only while artworkBytes is below 10,485,760
     * bytes.
     */
    private fun shouldLoadArtwork(item: ExoMediaItem): Boolean {
        val artworkUri = item.mediaMetadata.getPlaylistId()?: item.mediaMetadata.getContainerId()
        if (artworkUri != lastArtworkUri) {
            lastArtworkUri = artworkUri
            artworkBytes = 0
            return true
        }
        return artworkBytes < artworkMemoryLimit
    }
    
    /**
     * Requests the bitmap for the item's artworkUri; when it arrives, counts its bytes and copies
     * it into mediaItem's metadata unless the current key's limit is reached.
     */
    private fun loadArtwork(mediaItem: MediaItem, exoItem: ExoMediaItem) {
        val currentMetadata = mediaItem.metadata
        // Skips loading when the item already has a bitmap, such as the cached one set in convertToMedia2MediaItem.
        if (currentMetadata?.containsKey("android.media.metadata.ART") == true) {
            // already loaded, don't load again
            return
        }
        val artworkUri = exoItem.mediaMetadata.artworkUri
            ?: return
        mediaBitmapLoader.load(artworkUri, getExecutor()) { _, bitmap ->
            if (bitmap == null) return@load
            
            // Saved before shouldLoadArtwork can replace the key, so a reset can be detected
            // afterwards.
            val previousKey = lastArtworkUri
            artworkBytes += bitmap.allocationByteCount
            
            // Example: with 9 MB counted for key A, a 2 MB bitmap raises the count to 11 MB and is
            // skipped; a bitmap for key B resets the count and is then counted again, leaving 2
            // MB.
            if (!shouldLoadArtwork(exoItem)) {
                Logger.Log2.log("Exceeding memory limit for artworks, skipping")
                return@load
            }
            // A new key reset the count, so this bitmap is counted again from zero.
            if (lastArtworkUri != previousKey) artworkBytes += bitmap.allocationByteCount
            
            Logger.Log2.log("Loaded artwork $artworkUri, size: ${bitmap.allocationByteCount / 1024} Kb")
            
            // Rereads the metadata when the callback runs and rebuilds it with ART added, keeping
            // all other keys.
            val newMetadata = mediaItem.metadata
                ?: return@load
            val updatedMetadata = MediaMetadata.Builder(newMetadata)
                .putBitmap("android.media.metadata.ART", bitmap)
                .build()
            mediaItem.setMetadata(updatedMetadata)
        }
    }

    companion object {
        private const val artworkMemoryLimit = 10 * 1024 * 1024 // 10 MB limit for artworks
    }
}
