package com.salesforce.marketingcloud.sfmcsdk.components.cache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * Interface defining the public API for the image caching system.
 * This interface provides methods for image loading, caching policies, and cache management.
 */
interface ImageCacheApi {

    /**
     * Callback interface for handling image loading results asynchronously.
     */
    interface ImageCallback {
        /**
         * Called when the image loads successfully.
         *
         * @param bitmap The loaded bitmap
         */
        fun onSuccess(bitmap: Bitmap)

        /**
         * Called when an error occurs during image loading.
         *
         * @param exception The exception that occurred
         */
        fun onError(exception: Exception)

        /**
         * Declared on the nested interface, so it is called as ImageCallback.weak(...).
         */
        companion object {
            /**
             * Creates an ImageCallback that holds a weak reference to the provided target.
             * The callbacks are only invoked while the target is still reachable.
             *
             * @param T The type of the target
             * @param target The object to hold a weak reference to (required)
             * @param onSuccess Success callback invoked when image loads successfully (required)
             * @param onError Optional error callback invoked when image loading fails. Defaults to no-op.
             * @return ImageCallback instance with weak reference to the target
             */
            fun <T> weak(
                target: T,
                onSuccess: (T, Bitmap) -> Unit,
                onError: (T, Exception) -> Unit = { _, _ -> }
            ): ImageCallback {
                // Only a weak reference is kept, so the caller must hold the target strongly
                // elsewhere or results may be dropped. The lambdas get the target as a parameter;
                // a lambda that captures the target itself keeps it alive and defeats the weak
                // reference. Without an onError, failures are ignored.
                return WeakImageCallback(WeakReference(target), onSuccess, onError)
            }
        }
    }

    /**
     * Specifies which cache type to use during a cache hit.
     */
    enum class CacheHitPolicy {
        /** Search all cache */
        ALL,
        /** Search memory cache only */
        MEMORY_ONLY,
        /** Search disk cache only */
        DISK_ONLY,
        /** Do not search any cache */
        NONE
    }

    /**
     * Specifies which cache to clear.
     */
    enum class CacheType {
        /** Clear all cache */
        ALL,
        /** Clear memory cache only */
        MEMORY,
        /** Clear disk cache only */
        DISK
    }

    // Properties
    /**
     * Retrieves the default cache policy applied by the instance
     */
    var defaultCacheHitPolicy: CacheHitPolicy

    /**
     * Retrieves debug information about the cache configuration.
     *
     * @return A string containing cache configuration details for debugging purposes
     */
    fun getCacheInfo(): String

    // Methods

    /**
     * Asynchronously loads an image from the specified URL with callback.
     *
     * @param url The image URL
     * @param callback The callback to receive the result, or null
     */
    fun loadImage(url: String, callback: ImageCallback?)

    /**
     * Synchronously loads an image from the specified URL.
     *
     * @param url The image URL
     * @return The loaded bitmap, or null if not found
     */
    fun loadImageSync(url: String): Bitmap?

    /**
     * Clear cache entries.
     *
     * @param cacheType Specify the type of cache to be cleared ALL, MEMORY, or DISK. (default to ALL)
     */
    fun clearCache(cacheType: CacheType = CacheType.ALL)
}
