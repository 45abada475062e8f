/*
 * Loads artwork bitmaps at notification large-icon size through Glide and keeps them in a
 * byte-weighted LRU cache. A load call answers at once from the cache. Otherwise it queues its
 * request and starts one Glide load, but only when no fetch for that URI is already pending. When
 * the load succeeds, the bitmap is cached and every queued request for the URI is handed it on its
 * own executor; on failure those requests are dropped. preload only warms Glide's own cache and
 * leaves bitmapCache untouched.
 */
package app.playback.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class MediaBitmapLoader(private val context: Context) {

    private val bitmapCache = BitmapLruCache()
    /**
     * Callbacks default to the main thread unless the caller supplies another executor.
     */
    private val executor: Executor by lazy { ContextCompat.getMainExecutor(context) }
    private val iconSize: Int by lazy {
        this.context.resources
            .getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
    }
    /**
     * Holds the URIs with a Glide load in flight; together with requests, this lets several
     * callers share one fetch.
     */
    private val pendingUris = CopyOnWriteArraySet<Uri>()
    private val requests = CopyOnWriteArraySet<LoadRequest>()

    fun preload(artworkUri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(artworkUri)
            .override(iconSize)
            .preload()
    }

    fun load(
        artworkUri: Uri,
        callbackExecutor: Executor = executor,
        callback: (Uri, Bitmap) -> Unit,
    ) {
        // A cache hit runs the callback synchronously on the calling thread, not on
        // callbackExecutor.
        bitmapCache.get(artworkUri)?.let { cached ->
            callback(artworkUri, cached)
            return
        }
        // The request is queued before the pending check so an in-flight load answers it too. An
        // identical request (same URI, executor and lambda instance) is collapsed by the set, so
        // it gets one callback.
        requests.add(LoadRequest(artworkUri, callbackExecutor, callback))
        if (artworkUri in pendingUris) return
        pendingUris.add(artworkUri)
        Glide.with(context)
            .asBitmap()
            .load(artworkUri)
            .override(iconSize)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The pending mark is cleared and queued requests for this URI are dropped
                    // unanswered, as there is no bitmap to give them.
                    val failed = requests.filter { it.artworkUri == artworkUri }
                    requests -= failed.toSet()
                    pendingUris.remove(artworkUri)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    pendingUris.remove(artworkUri)
                    // The bitmap is cached before dispatch so callers arriving afterwards take the
                    // cache path.
                    bitmapCache.put(artworkUri, resource)
                    val matched = requests.filter { it.artworkUri == artworkUri }
                    requests -= matched.toSet()
                    matched.forEach {
                        it.callbackExecutor.execute {
                            it.callback(artworkUri, resource)
                        }
                    }
                    return true
                }
            })
            .preload()
    }

    fun getCachedBitmap(artworkUri: Uri): Bitmap? {
        return bitmapCache.get(artworkUri)
    }

    private data class LoadRequest(
        val artworkUri: Uri,
        val callbackExecutor: Executor,
        val callback: (Uri, Bitmap) -> Unit,
    )

    companion object {
        /**
         * 4 × 1024 × 1024 = 4,194,304 bytes; since sizeOf counts bytes, sixteen 256×256 ARGB_8888
         * bitmaps (262,144 bytes each) fit before eviction starts.
         */
        internal const val CACHE_SIZE_BYTES = 4 * 1024 * 1024
    }
}
