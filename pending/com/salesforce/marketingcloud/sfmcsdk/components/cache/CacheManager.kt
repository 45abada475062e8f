/*
 * Caches images fetched by URL in two tiers, an in-memory LruCache of Bitmaps sized from the
 * device's heap class and a PNG file store capped at 20MB, and serves them as an SDK component.
 * Each load reads defaultCacheHitPolicy to choose which tiers to read and, after a network fetch,
 * which to fill. The async path runs cache reads on diskIO and network fetches on networkIO, then
 * posts callbacks to the main looper. The sync path blocks on those same executors. Cache writes,
 * disk eviction and clears are queued on diskIO; only init and tearDown take the lock.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.util.LruCache
import com.salesforce.marketingcloud.sfmcsdk.components.ComponentInitStatus
import com.salesforce.marketingcloud.sfmcsdk.components.SFMCSdkComponent
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * The disk directory is resolved, and created if missing, while the constructor defaults are
 * evaluated. This happens before init runs, and init only checks it again. Every cached file lives
 * directly under diskCacheDir and is named by the key hashed from its URL.
 */
class CacheManager(
    private val context: Context,
    private val networkManager: NetworkManager,
    private val executors: SdkExecutors = SdkExecutors(),
    internal val cacheDirName: String = DEFAULT_CACHE_DIR,
    private val diskCacheDir: File = resolveDiskCacheDir(context, cacheDirName),
) : ImageCacheApi,
    SFMCSdkComponent {

        companion object {
            private const val TAG = "CacheManager"
            private const val COMPONENT_NAME = "CacheManager"
            private const val DEFAULT_CACHE_DIR = "sfmcsdk_images"

            // Default max disk cache: 20MB
            private const val DEFAULT_MAX_DISK_CACHE_BYTES = 20L * 1024L * 1024L

            /**
             * A failed mkdirs is only logged and the File is still returned, so construction never
             * fails here; init reports the failure later instead.
             */
            private fun resolveDiskCacheDir(context: Context, cacheDirName: String): File {
                val dir = File(context.cacheDir, cacheDirName)
                if (!dir.exists() && !dir.mkdirs()) {
                    SdkLogger.w(TAG) { "Failed to create cache directory: ${dir.absolutePath}" }
                }
                return dir
            }
        }

        /**
         * Only init and tearDown synchronize on this; loads, cache writes and clears do not take
         * it.
         */
        private val lock = Any()

        /**
         * The budget is half the app's heap class, capped at 64MB and halved again on low-RAM
         * devices. For example, with memoryClass 256 the half is 128MB, the cap brings it to 64MB,
         * and a low-RAM device gets 32MB. With memoryClass 96 the result is 48MB, or 24MB on a
         * low-RAM device.
         */
        private fun calculateMemoryCacheSize(): Int {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Get memory class
            val memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                // App has large heap enabled
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }

            // Use the app's specific memory class in bytes, but we only want to use 50% of the max
            // Cap at 64MB for safety
            val memoryClassInBytes = memoryClass * 1024 * 1024L
            // The multiplication is done in Long before halving, so the Int conversion only sees
            // values of half the heap.
            val calculatedHeapSize = (memoryClassInBytes / 2).toInt()

            // Apply max cap: never exceed 64MB
            val maxCacheSize = 64 * 1024 * 1024 // 64MB
            val heapSize = minOf(calculatedHeapSize, maxCacheSize)

            // Handle low RAM devices
            val isLowRamDevice = activityManager.isLowRamDevice

            val finalSize = if (isLowRamDevice) {
                // Use even smaller cache on low RAM devices
                heapSize / 2
            } else {
                heapSize
            }

            return finalSize
        }

        /**
         * Each loadImage and loadImageSync call reads this property at that moment; the async
         * network path reads it again when deciding how to cache the download.
         */
        override var defaultCacheHitPolicy = ImageCacheApi.CacheHitPolicy.ALL
            set(value) {
                field = value
                SdkLogger.d(TAG) { "Set default cache policy to $value for '$cacheDirName'" }
            }

        /**
         * Because sizeOf returns Bitmap.byteCount, the LruCache limit is counted in bytes, which
         * matches the byte budget from calculateMemoryCacheSize.
         */
        private val memoryCache = object : LruCache<String, Bitmap>(calculateMemoryCacheSize()) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }

        /**
         * This is fixed at 20MB, meaning 20 * 1024 * 1024 = 20971520 bytes; no constructor
         * parameter changes it.
         */
        private val maxDiskCacheBytes: Long = DEFAULT_MAX_DISK_CACHE_BYTES

        /**
         * Eviction is oldest-first by lastModified, and only ".tmp"-free files are counted. For
         * example, with files of 12MB, 6MB and 5MB (oldest first), the total is 23MB, which is
         * over 20MB. Deleting the 12MB file leaves 11MB, so the loop stops there.
         */
        private fun enforceDiskCacheLimit() = try {
            if (diskCacheDir.exists()) {
                // Temp files from saveBitmapToDisk that are still being written are left out of
                // both the size total and eviction.
                val files = diskCacheDir.listFiles { file -> file.isFile && !file.name.contains(".tmp") }
                if (files != null) {
                    var totalSize = files.sumOf { it.length() }
                    if (totalSize > maxDiskCacheBytes) {
                        // Evict oldest by lastModified
                        if (files.size > 1) files.sortBy { it.lastModified() }
                        var index = 0
                        while (totalSize > maxDiskCacheBytes && index < files.size) {
                            val file = files[index]
                            val fileSize = file.length()
                            // The total is reduced only when the delete succeeds, so an
                            // undeletable file is skipped and the loop moves on to the next oldest
                            // one.
                            if (file.delete()) {
                                totalSize -= fileSize
                            }
                            index++
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            SdkLogger.e(TAG, t) { "Failed to enforce disk cache limit" }
        }

        /**
         * This blocks the calling thread for the whole download. A non-2xx response, a missing
         * stream, an empty body or any exception all yield null. BitmapFactory also returns null
         * for bytes it cannot decode.
         */
        private fun fetchBitmapSync(imageUrl: String, key: String): Bitmap? {
            try {
                val request = Request.Builder()
                    .method("GET")
                    .url(imageUrl)
                    .name(key)
                    .build()

                val response = networkManager.executeSyncStream(request)
                // The use block closes the response on every return path, including the early
                // nulls.
                response.use {
                    if (!response.response.isSuccessful) {
                        SdkLogger.w(TAG) { "Network request failed for $imageUrl: ${response.response.code} - ${response.response.message}" }
                        return null
                    }
                    val stream = response.stream() ?: return null
                    stream.use { inputStream ->
                        val bytes = inputStream.readBytes()
                        if (bytes.isEmpty()) {
                            SdkLogger.w(TAG) { "inputStream data empty for $imageUrl" }
                            return null
                        }
                        return ByteArrayInputStream(bytes).use { BitmapFactory.decodeStream(it) }
                    }
                }
            } catch (e: Exception) {
                SdkLogger.w(TAG, e) { "fetchBitmapSync failed for $imageUrl" }
                return null
            }
        }

        /**
         * The download runs on networkIO, so this returns at once. A callback of null is allowed;
         * the download and caching still happen.
         */
        private fun fetchFromNetwork(
            imageUrl: String,
            key: String,
            policy: ImageCacheApi.CacheHitPolicy,
            callback: ImageCacheApi.ImageCallback?,
        ) {
            SdkLogger.d(TAG) { "loadImage attempt from network for $imageUrl" }
            executors.networkIO.execute {
                try {
                    val bmp = fetchBitmapSync(imageUrl, key)
                    if (bmp != null) {
                        SdkLogger.d(TAG) { "loadImage attempt from network for $imageUrl successful" }
                        // The success callback is posted before the cache write is queued, so the
                        // caller may receive the bitmap before it exists in either tier.
                        postToMain { callback?.onSuccess(bmp) }
                        // Pre-populate caches based on the given policy.
                        executors.diskIO.execute { updateCache(policy, key, bmp) }
                    } else {
                        postToMain { callback?.onError(Exception("Failed to download/decode bitmap for $imageUrl")) }
                    }
                } catch (t: Throwable) {
                    postToMain { callback?.onError(Exception(t)) }
                }
            }
        }

        /**
         * The same URL always maps to the same key, and that key is used both as the memory-cache
         * key and as the disk file name.
         */
        private fun keyForUrl(imageUrl: String): String = SFMCExtension.sdkSha256(imageUrl)

        /**
         * This is called from loadImage's diskIO task, so its disk reads run there. Each branch
         * delivers its outcome through postToMain, or hands off to fetchFromNetwork, which posts
         * its own result.
         */
        private fun loadAsyncByPolicy(
            imageUrl: String,
            key: String,
            policy: ImageCacheApi.CacheHitPolicy,
            callback: ImageCacheApi.ImageCallback?,
        ) {
            when (policy) {
                ImageCacheApi.CacheHitPolicy.MEMORY_ONLY -> {
                    // MEMORY_ONLY never reads disk or the network; a miss is reported to the
                    // caller as an error.
                    val cachedBitmap = memoryCache[key]
                    if (cachedBitmap != null) {
                        SdkLogger.d(TAG) { "loadImage success with MEMORY_ONLY policy for $imageUrl" }
                        postToMain { callback?.onSuccess(cachedBitmap) }
                    } else {
                        postToMain { callback?.onError(Exception("Cache miss with MEMORY_ONLY policy for $imageUrl")) }
                    }
                }

                // DISK_ONLY does not consult or fill the memory cache, and it never goes to the
                // network.
                ImageCacheApi.CacheHitPolicy.DISK_ONLY -> {
                    val diskBitmap = readBitmapFromDisk(key)
                    if (diskBitmap != null) {
                        SdkLogger.d(TAG) { "loadImage success with DISK_ONLY policy for $imageUrl" }
                        postToMain { callback?.onSuccess(diskBitmap) }
                    } else {
                        postToMain { callback?.onError(Exception("Cache miss with DISK_ONLY policy for $imageUrl")) }
                    }
                }

                ImageCacheApi.CacheHitPolicy.ALL -> {
                    memoryCache[key]?.let { cached ->
                        SdkLogger.d(TAG) { "loadImage success from MEMORY cache for $imageUrl" }
                        postToMain { callback?.onSuccess(cached) }
                        return
                    }
                    val disk = readBitmapFromDisk(key)
                    if (disk != null) {
                        SdkLogger.d(TAG) { "loadImage success from DISK cache for $imageUrl" }
                        postToMain { callback?.onSuccess(disk) }
                        // Promote to memory
                        updateCache(ImageCacheApi.CacheHitPolicy.MEMORY_ONLY, key, disk)
                        return
                    }
                    // Network, cached with the default policy
                    fetchFromNetwork(imageUrl, key, defaultCacheHitPolicy, callback)
                }

                // NONE skips both cache reads. Whether the download gets stored depends on
                // defaultCacheHitPolicy at this point; if that is also NONE, nothing is stored.
                ImageCacheApi.CacheHitPolicy.NONE -> {
                    // Fetch from network; caching follows the default policy
                    fetchFromNetwork(imageUrl, key, defaultCacheHitPolicy, callback)
                }
            }
        }

        /**
         * This submits the block and waits on Future.get, so an exception thrown inside the block
         * comes back as ExecutionException. In loadImageSync that is caught and turned into null.
         */
        private fun <T> runBlockingOn(executor: ExecutorService, block: () -> T): T = executor.submit(Callable { block() }).get()

        private fun loadSyncByPolicy(
            imageUrl: String,
            key: String,
            policy: ImageCacheApi.CacheHitPolicy,
        ): Bitmap? {
            // Implementation of sync loading based on policy.
            // Each step runs on the matching executor and blocks until it completes.
            return when (policy) {
                ImageCacheApi.CacheHitPolicy.MEMORY_ONLY -> {
                    return runBlockingOn(executors.diskIO) { memoryCache[key] }
                }

                ImageCacheApi.CacheHitPolicy.DISK_ONLY -> {
                    return runBlockingOn(executors.diskIO) { readBitmapFromDisk(key) }
                }

                // In the sync ALL path a network result is cached with ALL, filling both tiers
                // whatever the default policy is. The async path uses defaultCacheHitPolicy
                // instead.
                ImageCacheApi.CacheHitPolicy.ALL -> {
                    // For ALL policy, try memory first, then disk, then network
                    runBlockingOn(executors.diskIO) { memoryCache[key] } ?: run {
                        val diskBitmap = runBlockingOn(executors.diskIO) { readBitmapFromDisk(key) }
                        if (diskBitmap != null) {
                            // updateCache queues the memory put on diskIO and does not wait for
                            // it, so the bitmap is returned before it reaches memory.
                            updateCache(ImageCacheApi.CacheHitPolicy.MEMORY_ONLY, key, diskBitmap)
                            return diskBitmap
                        }

                        // If both memory and disk miss, fetch from network and update that cache with all caching policies
                        val networkBitmap = runBlockingOn(executors.networkIO) { fetchBitmapSync(imageUrl, key) }
                        if (networkBitmap != null) {
                            updateCache(ImageCacheApi.CacheHitPolicy.ALL, key, networkBitmap)
                            return networkBitmap
                        }
                        return null
                    }
                }

                ImageCacheApi.CacheHitPolicy.NONE -> {
                    // Fetch from network only.
                    return runBlockingOn(executors.networkIO) { fetchBitmapSync(imageUrl, key) }
                }
            }
        }

        /**
         * The task runs later on the main thread. If there is no main looper, or posting throws,
         * the task is dropped, and the callback never fires for that load.
         */
        private fun postToMain(task: () -> Unit) {
            // The main looper may be unavailable, e.g. when running without a Looper in tests
            try {
                val looper = android.os.Looper.getMainLooper() ?: null
                if (looper != null) {
                    Handler(looper).post { task() }
                } else {
                    SdkLogger.d(TAG) { "Looper.getMainLooper() failed" }
                }
            } catch (_: Throwable) {
            }
        }

        /**
         * A missing file gives null; an existing file that fails to decode also gives null from
         * decodeFile.
         */
        private fun readBitmapFromDisk(key: String): Bitmap? {
            val file = File(diskCacheDir, key)
            if (file.exists()) {
                return BitmapFactory.decodeFile(file.absolutePath)
            }
            return null
        }

        /**
         * The bitmap is written as PNG to "<key>.tmp" and then renamed over the final name. Until
         * the rename, readers find either the old file or no file, never a partial one. Any
         * exception is logged and the save is abandoned, leaving the caches as they were.
         */
        private fun saveBitmapToDisk(key: String, bitmap: Bitmap) {
            try {
                val file = File(diskCacheDir, key)
                val tempFile = File(diskCacheDir, "$key.tmp")

                // Write to temp file once initially
                try {
                    FileOutputStream(tempFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                } catch (e: FileNotFoundException) {
                    // If cache directory has been deleted after initialization (existence check passed
                    // but parent directory was removed), attempt to recreate it once and retry the write.
                    SdkLogger.w(TAG) { "Cache directory missing, attempting to recreate: ${diskCacheDir.absolutePath}" }
                    // This retries once after recreating the directory. If the second write also
                    // fails, the exception reaches the outer catch and the save is skipped.
                    diskCacheDir.mkdirs()
                    FileOutputStream(tempFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                }

                // Try atomic rename first
                val renamed = tempFile.renameTo(file)
                // If the rename fails, the final file is written in place, so a reader could
                // briefly see a partly written file in this case.
                if (!renamed) {
                    // Fallback 1 - if rename fails, write directly to final file and delete temp file
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }
                    tempFile.delete()
                }

                // Enforce size cap (best-effort)
                enforceDiskCacheLimit()
            } catch (e: Exception) {
                SdkLogger.e(TAG, e) { "Failed to save bitmap to disk" }
            }
        }

        /**
         * The whole write is queued on diskIO and this returns at once. Writes for the same key
         * can still be pending when the next load checks the caches.
         */
        private fun updateCache(policy: ImageCacheApi.CacheHitPolicy, key: String, bitmap: Bitmap) = executors.diskIO.execute {
            try {
                when (policy) {
                    ImageCacheApi.CacheHitPolicy.MEMORY_ONLY -> {
                        memoryCache.put(key, bitmap)
                    }

                    ImageCacheApi.CacheHitPolicy.DISK_ONLY -> {
                        saveBitmapToDisk(key, bitmap)
                    }

                    ImageCacheApi.CacheHitPolicy.ALL -> {
                        memoryCache.put(key, bitmap)
                        saveBitmapToDisk(key, bitmap)
                    }
                    else -> {
                        // NONE policy - don't cache, just return success
                    }
                }
                SdkLogger.d(TAG) { "updateCache for $key with policy $policy completed successfully" }
            } catch (t: Throwable) {
                SdkLogger.e(TAG, t) { "updateCache failed" }
            }
        }

        /**
         * The work moves to diskIO straight away, so this is safe to call from the main thread.
         * The callback always arrives through postToMain, never on the calling thread.
         */
        override fun loadImage(imageUrl: String, callback: ImageCacheApi.ImageCallback?) {
            SdkLogger.d(TAG) { "loadImage called for URL: $imageUrl with policy: $defaultCacheHitPolicy" }
            // Cache reads are file I/O, so they run on diskIO
            executors.diskIO.execute {
                try {
                    val key = keyForUrl(imageUrl)
                    loadAsyncByPolicy(imageUrl, key, defaultCacheHitPolicy, callback)
                } catch (e: Exception) {
                    SdkLogger.e(TAG, e) { "loadImage failed for $imageUrl" }
                    postToMain { callback?.onError(e) }
                }
            }
        }

        /**
         * This blocks until the memory, disk and network steps for the policy finish, so it should
         * not be called on the main thread. Any failure, including an executor exception, gives
         * null.
         */
        override fun loadImageSync(imageUrl: String): Bitmap? {
            SdkLogger.d(TAG) { "loadImageSync called for URL: $imageUrl with policy: $defaultCacheHitPolicy" }
            return try {
                val key = keyForUrl(imageUrl)
                loadSyncByPolicy(imageUrl, key, defaultCacheHitPolicy)
            } catch (e: Exception) {
                SdkLogger.e(TAG, e) { "loadImageSync failed for $imageUrl" }
                null
            }
        }

        // Lifecycle Methods

        private fun wipeDiskCache() = try {
            if (diskCacheDir.exists()) {
                diskCacheDir.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        } catch (t: Throwable) {
            SdkLogger.e(TAG, t) { "Failed to wipe disk cache" }
        }

        /**
         * This only confirms the directory exists or can be created. It returns Failure when
         * mkdirs fails or throws, and Success otherwise.
         */
        override fun init(): ComponentInitStatus = synchronized(lock) {
            try {
                // Ensure cache directory exists (already created in resolver, but double-check)
                if (!diskCacheDir.exists()) {
                    val created = diskCacheDir.mkdirs()
                    if (!created) {
                        SdkLogger.w(TAG) { "Failed to create cache directory during init: ${diskCacheDir.absolutePath}" }
                        return ComponentInitStatus.Failure(COMPONENT_NAME, "Failed to create cache directory")
                    }
                }

                SdkLogger.d(TAG) { "CacheManager initialized successfully for '$cacheDirName'" }
                ComponentInitStatus.Success(COMPONENT_NAME)
            } catch (e: Exception) {
                SdkLogger.e(TAG, e) { "Failed to initialize CacheManager" }
                ComponentInitStatus.Failure(COMPONENT_NAME, e.message ?: "Unknown initialization error")
            }
        }

        /**
         * Clearing goes through clearCache. The overload shown below queues its work on diskIO, so
         * the caches may still hold data when tearDown returns.
         */
        override fun tearDown() = synchronized(lock) {
            try {
                SdkLogger.d(TAG) { "Tearing down CacheManager for '$cacheDirName'" }

                // Clear all caches
                clearCache()
            } catch (e: Exception) {
                SdkLogger.e(TAG, e) { "Error during CacheManager tearDown" }
            }
        }

        /**
         * The clear is queued on diskIO behind any pending cache writes, so bitmaps saved by those
         * writes are removed too.
         */
        override fun clearCache(type: ImageCacheApi.CacheType) {
            SdkLogger.d(TAG) { "clearCache called with type: $type for '$cacheDirName'" }

            executors.diskIO.execute {
                when (type) {
                    ImageCacheApi.CacheType.ALL -> {
                        memoryCache.evictAll()
                        wipeDiskCache()
                    }
                    ImageCacheApi.CacheType.MEMORY -> {
                        memoryCache.evictAll()
                    }
                    ImageCacheApi.CacheType.DISK -> {
                        wipeDiskCache()
                    }
                }
            }
        }

        override fun componentName(): String = COMPONENT_NAME

        /**
         * The string only names the cache directory; it reports no sizes or counts.
         */
        override fun getCacheInfo(): String {
            // Return basic info for now - this could be expanded
            val info = "cache info for '$cacheDirName' - implementation not yet complete"
            SdkLogger.d(TAG) { "getCacheInfo called: $info" }
            return info
        }

        /**
         * This builds a snapshot of policy, memory stats, disk usage, device memory class and
         * executor status. If any step throws, it returns only the name, the error message and a
         * timestamp.
         */
        override fun componentState(): JSONObject = try {
            val state = JSONObject()

            // Basic component info
            state.put("componentName", COMPONENT_NAME)
            state.put("cacheDirName", cacheDirName)
            state.put("defaultCacheHitPolicy", defaultCacheHitPolicy.name)

            // Memory cache info
            val memoryInfo = JSONObject()
            memoryInfo.put("maxSize", memoryCache.maxSize())
            memoryInfo.put("currentSize", memoryCache.size())
            memoryInfo.put("hitCount", memoryCache.hitCount())
            memoryInfo.put("missCount", memoryCache.missCount())
            memoryInfo.put("evictionCount", memoryCache.evictionCount())
            memoryInfo.put("putCount", memoryCache.putCount())
            memoryInfo.put("createCount", memoryCache.createCount())
            // The hit rate is hits divided by total lookups, for example 3 hits and 1 miss give
            // 0.75. With no lookups yet it is 0.0, which avoids dividing by zero.
            memoryInfo.put("hitRate", if (memoryCache.hitCount() + memoryCache.missCount() > 0) {
                memoryCache.hitCount().toDouble() / (memoryCache.hitCount() + memoryCache.missCount())
            } else 0.0)
            state.put("memoryCache", memoryInfo)

            // Disk cache info
            val diskInfo = JSONObject()
            diskInfo.put("diskCacheDir", diskCacheDir.absolutePath)
            diskInfo.put("diskCacheDirExists", diskCacheDir.exists())
            diskInfo.put("maxDiskCacheBytes", maxDiskCacheBytes)

            // Calculate current disk usage
            if (diskCacheDir.exists()) {
                // This uses the same ".tmp" filter as enforceDiskCacheLimit, so the reported usage
                // matches what eviction counts.
                val cacheFiles = diskCacheDir.listFiles { file -> file.isFile && !file.name.contains(".tmp") }
                val fileCount = cacheFiles?.size ?: 0
                val totalDiskUsage = cacheFiles?.sumOf { it.length() } ?: 0L

                diskInfo.put("fileCount", fileCount)
                diskInfo.put("currentDiskCacheBytes", totalDiskUsage)
                // Utilization is the fraction of the 20MB cap in use, for example 10MB gives 0.5.
                // The guard protects against a zero cap.
                diskInfo.put("diskCacheUtilization", if (maxDiskCacheBytes > 0) {
                    totalDiskUsage.toDouble() / maxDiskCacheBytes
                } else 0.0)
            } else {
                diskInfo.put("fileCount", 0)
                diskInfo.put("currentDiskCacheBytes", 0)
                diskInfo.put("diskCacheUtilization", 0.0)
            }
            state.put("diskCache", diskInfo)

            // System info
            val systemInfo = JSONObject()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            systemInfo.put("isLowRamDevice", activityManager.isLowRamDevice)
            systemInfo.put("memoryClass", activityManager.memoryClass)
            systemInfo.put("largeMemoryClass", activityManager.largeMemoryClass)
            systemInfo.put("hasLargeHeapFlag", (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
            state.put("systemInfo", systemInfo)

            // SDK executors info
            val executorInfo = JSONObject()
            // These flags show whether queued loads, writes and clears can still run on the two
            // executors.
            executorInfo.put("diskIOExecutorShutdown", executors.diskIO.isShutdown)
            executorInfo.put("diskIOExecutorTerminated", executors.diskIO.isTerminated)
            executorInfo.put("networkIOExecutorShutdown", executors.networkIO.isShutdown)
            executorInfo.put("networkIOExecutorTerminated", executors.networkIO.isTerminated)
            state.put("executorInfo", executorInfo)

            state.put("timestamp", System.currentTimeMillis())

            state
        } catch (e: Exception) {
            SdkLogger.e(TAG, e) { "Failed to generate component state" }
            JSONObject().apply {
                put("componentName", COMPONENT_NAME)
                put("error", e.message)
                put("timestamp", System.currentTimeMillis())
            }
        }
    }
