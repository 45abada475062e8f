/*
 * Adapts a media bitmap loader to the notification's artwork provider interface by passing both
 * calls straight to it.
 */
package app.playback2

import android.graphics.Bitmap
import android.net.Uri
import app.playback.media.MediaBitmapLoader


/**
 * Provides artwork bitmaps through a [MediaBitmapLoader].
 *
 * @property mediaBitmapLoader Loader for [Bitmap]s.
 */
class ArtworkBitmapProvider(
    private val mediaBitmapLoader: MediaBitmapLoader,
) : app.playback.notification.ArtworkBitmapProvider {

    override fun loadArtwork(
        artworkUri: Uri,
        callback: (Uri, Bitmap?) -> Unit
    ) {
        mediaBitmapLoader.load(artworkUri = artworkUri, callback = callback)
    }

    /**
     * Uses the loader's cache lookup instead of load, so no callback is involved and a null result
     * is returned as it is.
     */
    override fun getBitmap(artworkUri: Uri): Bitmap? = mediaBitmapLoader.getCachedBitmap(artworkUri)
}
