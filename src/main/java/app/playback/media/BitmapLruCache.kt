package app.playback.media

import android.graphics.Bitmap
import android.net.Uri
import android.util.LruCache

class BitmapLruCache : LruCache<Uri, Bitmap>(MediaBitmapLoader.CACHE_SIZE_BYTES) {
    // Entries are weighed by their bitmap's byte count.
    override fun sizeOf(key: Uri?, value: Bitmap?): Int {
        // A null bitmap falls back to LruCache's default weight of one.
        return value?.byteCount ?: super.sizeOf(key, value)
    }
}
