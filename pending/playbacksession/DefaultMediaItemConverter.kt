package playbacksession

import androidx.core.net.toUri
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import app.playback.media.MediaBitmapLoader
import app.playback.media.getContainerId
import app.playback.media.getDuration
import app.playback.media.getPlaylistId
import com.google.android.exoplayer2.s0_2
import com.google.android.exoplayer2.t0_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.Logger
import xb.c_2

/**
 * Converts between s0_2 and media2 MediaItem, and loads artwork into converted items in the
 * background.
 */
class DefaultMediaItemConverter(
    private val mediaBitmapLoader: MediaBitmapLoader
) : c_2 {
    
    // Artwork memory use, tracked per playlist or container
    private var lastArtworkUri: String = "-1000000"
    /**
     * Bytes of artwork loaded since lastArtworkUri last changed, compared with artworkMemoryLimit.
     */
    private var artworkBytes: Long = 0L
    
    private val artworkExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Copies only the fields that are set; duration is always written.
     */
    override fun a(exoPlayerMediaItem: s0_2): MediaItem {
        val metadataCompat = MediaMetadata.Builder().apply {
            this.putString("android.media.metadata.MEDIA_ID", exoPlayerMediaItem.d)
            
            exoPlayerMediaItem.h.let {
                it.h?.let { title -> this.putString(
                    "android.media.metadata.DISPLAY_TITLE", title.toString()) }
                it.d?.let { title -> this.putString(
                    "android.media.metadata.TITLE", title.toString()) }
                it.i?.let { subtitle -> this.putString(
                    "android.media.metadata.DISPLAY_SUBTITLE", subtitle.toString()) }
                it.j?.let { description -> this.putString(
                    "android.media.metadata.DISPLAY_DESCRIPTION",
                    description.toString()) }
                it.e?.let { artist -> this.putString("android.media.metadata.ARTIST", artist.toString()) }
                it.p?.let { artworkUri -> this.putString(
                    "android.media.metadata.ART_URI",
                    artworkUri.toString()) }
                
                this.putLong(
                    "android.media.metadata.DURATION",
                    it.getDuration()
                )
                
                // Use an already cached bitmap if there is one
                it.p?.let { artworkUri ->
                    mediaBitmapLoader.getCachedBitmap(artworkUri)?.let { bitmap ->
                        this.putBitmap("android.media.metadata.ART", bitmap)
                    }
                }
            }
        }
        
        // 576460752303423487L marks an unset position on the media2 side
        val clippingConfiguration = exoPlayerMediaItem.i
        // A start of 0 and an end of Long.MIN_VALUE both become unset. For example, start 0 and
        // end 30000 give start 576460752303423487 and end 30000.
        val startPositionMs = if (clippingConfiguration.d == 0L) 
            576460752303423487L else clippingConfiguration.d
        val endPositionMs = if (clippingConfiguration.e == Long.MIN_VALUE) 
            576460752303423487L else clippingConfiguration.e
        
        val result = MediaItem.Builder()
            .setMetadata(metadataCompat.build())
            .d(startPositionMs)
            .b(endPositionMs)
            .build()
        
        // Artwork arrives later, and loadArtwork may update the returned item in place.
        loadArtwork(result, exoPlayerMediaItem)
        
        return result
    }

    /**
     * Reverses a(): unset media2 positions map back to 0 and Long.MIN_VALUE.
     */
    override fun b(media2MediaItem: MediaItem): s0_2 {
        val metadata = t0_2.b_2().apply {
            media2MediaItem.k()?.let {
                it.o("android.media.metadata.TITLE")?.let { title -> this.l0(title) }
                it.o("android.media.metadata.DISPLAY_TITLE")?.let { displayTitle -> this.W(displayTitle) }
                it.o("android.media.metadata.TITLE")?.let { title -> this.l0(title) }
                it.o("android.media.metadata.DISPLAY_SUBTITLE")?.let { subtitle -> this.k0(subtitle) }
                it.o("android.media.metadata.DISPLAY_DESCRIPTION")?.let { description -> this.U(description) }
                it.o("android.media.metadata.ARTIST")?.let { artist -> this.N(artist) }
                it.o("android.media.metadata.ART_URI")?.let { artworkUri -> this.Q(artworkUri.toUri()) }
            }
            
        }
        
        val clippingConfiguration = s0_2.d_2.a_2()
            .k(
                if (media2MediaItem.l() == 576460752303423487L)
                    0L else media2MediaItem.l()
            )
            .h(
                if (media2MediaItem.i() == 576460752303423487L) Long.MIN_VALUE else media2MediaItem
                    .i()
            )
            .f()
        
        return s0_2.c_2().apply {
            D(
                media2MediaItem.k()?.l() ?: ""
            )
            // a() never writes MEDIA_URI, so items produced by a() give null here.
            L(media2MediaItem.k()?.o("android.media.metadata.MEDIA_URI"))
            E(metadata.G())
        }
            .k(clippingConfiguration)
            .a()
    }

    private fun getExecutor(): ExecutorService = artworkExecutor
    
    /**
     * The key is the playlist id, falling back to the container id. A new key resets the count and
     * allows loading; otherwise loading goes on only while the count is below the limit.
     */
    private fun shouldLoadArtwork(item: s0_2): Boolean {
        val artworkUri = item.h.getPlaylistId()?: item.h.getContainerId()
        if (artworkUri != lastArtworkUri) {
            lastArtworkUri = artworkUri
            artworkBytes = 0
            return true
        }
        return artworkBytes < artworkMemoryLimit
    }
    
    private fun loadArtwork(mediaItem: MediaItem, exoItem: s0_2) {
        val currentMetadata = mediaItem.k()
        // Skips loading when the item already has a bitmap, such as the cached one set in a().
        if (currentMetadata?.h("android.media.metadata.ART") == true) {
            // already loaded, don't load again
            return
        }
        // Without an artwork URI there is nothing to load.
        val artworkUri = exoItem.h.p
            ?: return
        // Null bitmaps are neither counted nor applied.
        mediaBitmapLoader.load(artworkUri, getExecutor()) { _, bitmap ->
            if (bitmap == null) return@load
            
            artworkBytes += bitmap.allocationByteCount
            
            // For example, with the same key, 9 MB already counted plus a 2 MB bitmap gives 11 MB,
            // so this bitmap is dropped.
            if (!shouldLoadArtwork(exoItem)) {
                Logger.Log2.log("Exceeding memory limit for artworks, skipping")
                return@load
            }
            
            Logger.Log2.log("Loaded artwork $artworkUri, size: ${bitmap.allocationByteCount / 1024} Kb")
            
            // Metadata is read again here, so the bitmap is added to the item's current metadata
            // rather than to the copy read before loading.
            val newMetadata = mediaItem.k()
                ?: return@load
            val updatedMetadata = MediaMetadata.Builder(newMetadata)
                .putBitmap("android.media.metadata.ART", bitmap)
                .build()
            mediaItem.setMetadata(updatedMetadata)
        }
    }

    companion object {
        /**
         * That is 10485760 bytes, compared with summed allocationByteCount.
         */
        private const val artworkMemoryLimit = 10 * 1024 * 1024 // 10 MB limit for artworks
    }
}
