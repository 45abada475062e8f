/*
 * Supplies artwork bitmaps by URI, either returned at once or delivered later through a callback.
 */
package app.playback.notification

import android.graphics.Bitmap
import android.net.Uri

interface ArtworkBitmapProvider {
    fun getBitmap(artworkUri: Uri): Bitmap?

    fun loadArtwork(artworkUri: Uri, callback: (Uri, Bitmap?) -> Unit): Unit
}
