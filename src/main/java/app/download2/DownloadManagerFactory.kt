/*
 * Lazily builds and keeps the offline download stack. It holds one on-disk SimpleCache, a
 * DownloadManager that downloads through that cache with encrypted writes, a DownloadController
 * around the manager, and a data source factory for playback. getDownloadClient needs
 * getDownloadManager, which needs getDownloadCache, so the cache is built first and shared by the
 * write and read paths. OfflineType decides whether playback reads through that cache. release2
 * tears everything down and resets the fields so the getters rebuild from scratch.
 */
package app.download2

import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.DataSink
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import download.DownloadListenerManager
import download.DownloadNotificationListener
import logging.Logger
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadManagerFactory(
    private val context: Context,
    private val encryptionProvider: EncryptionProvider,
    private val downloadListenerManager: DownloadListenerManager,
    private val databaseProvider: DatabaseProvider,
    private val writableDownloadIndex: WritableDownloadIndex,
    private val terminalStateNotificationHelper: DownloadNotificationListener,
    private val storageHolder: StorageHolder,
    private val upstreamDataSourceFactory: DataSource.Factory,
    private val cipherReadDataSourceFactory: DataSource.Factory,
    private val offlineType: OfflineType
) {
    /**
     * Fixed at construction; only getOfflineDataSourceFactory consults it.
     */
    enum class OfflineType {
        NewOffline, LegacyOffline
    }

    /**
     * Each stays null until its getter first runs and returns to null in release2;
     * downloadExecutor is set as a side effect of building the manager.
     */
    private var downloadClient: DownloadController? = null
    private var downloadManager: DownloadManager? = null
    private var cache: Cache? = null
    private var offlineDataSourceFactory: DataSource.Factory? = null
    private var downloadExecutor: ExecutorService? = null

    /**
     * DownloadService keeps its DownloadManagerHelper instances in a static map;
     * this clears that map through reflection.
     */
    private fun clearDownloadManagerHelpers() {
        try {
            val field = DownloadService::class.java.getDeclaredField("downloadManagerHelpers")
            field.isAccessible = true
            val map = field.get(null) as HashMap<*, *>
            map.clear()
        } catch (e: Exception) {
            Logger.Log2.error(e, "Possibly ExoPlayer lib was updated and now DownloadService.downloadManagerHelpers logic is changed. Reflection should be updated")
        }
    }

    /**
     * Uses the primary directory when it exists on disk, otherwise the fallback one, whose
     * existence is not checked here.
     */
    private fun createDownloadCache(): Cache {
        val primaryDir: File = storageHolder.getPrimaryDownloadDir()
        val cacheDir: File = if (primaryDir.exists()) primaryDir else storageHolder.getFallbackDownloadDir()

        return createSimpleCache(
            cacheDir,
            databaseProvider
        )
    }

    private fun buildDownloadClient(): DownloadController {
        return createDownloadClient(context, getDownloadManager())
    }

    /**
     * @return a DownloadManager.
     */
    private fun buildDownloadManager(): DownloadManager {
        // Both getDownloadCache calls return the same instance, since the first stores it in
        // cache, so downloads write to and read from one SimpleCache.
        val cacheDataSinkFactory = createWriteDataSinkFactory(
            getDownloadCache(),
            encryptionProvider
        )
        // Creating the downloader factory also starts a new six-thread pool and records it for
        // release2.
        val downloaderFactory = createDownloaderFactory(
            createCacheDataSourceFactory(
                getDownloadCache(),
                cacheDataSinkFactory,
                cipherReadDataSourceFactory,
                upstreamDataSourceFactory
            )
        )
        val manager = createDownloadManager(
            context,
            writableDownloadIndex,
            downloaderFactory,
            terminalStateNotificationHelper,
            downloadListenerManager
        )
        // Requirements gets flag value 1 when external storage is enabled and 2 otherwise; the
        // manager runs downloads only while the chosen requirement is met.
        val requirement = if (storageHolder.isExternalStorageEnabled()) 1 else 2
        manager.requirements = Requirements(requirement)
        return manager
    }

    private fun buildCipherReadFactory(): DataSource.Factory {
        return createReadOnlyCacheFactory(getDownloadCache(), cipherReadDataSourceFactory, upstreamDataSourceFactory)
    }

    /**
     * NewOffline reads through the download cache with the cipher read factory, while
     * LegacyOffline returns the upstream factory itself with no cache; the choice is kept until
     * release2.
     */
    fun getOfflineDataSourceFactory(): DataSource.Factory {
        if (offlineDataSourceFactory == null) {
            offlineDataSourceFactory = when (offlineType) {
                OfflineType.NewOffline -> buildCipherReadFactory()
                OfflineType.LegacyOffline -> upstreamDataSourceFactory
            }
        }
        return offlineDataSourceFactory!!
    }

    fun getDownloadClient(): DownloadController {
        if (downloadClient == null) {
            downloadClient = buildDownloadClient()
        }
        return downloadClient!!
    }

    fun getDownloadManager(): DownloadManager {
        if (downloadManager == null) {
            downloadManager = buildDownloadManager()
        }
        return downloadManager!!
    }

    private fun getDownloadCache(): Cache {
        if (cache == null) {
            cache = createDownloadCache()
        }
        return cache!!
    }

    /**
     * The service is stopped and the manager released before the cache they download into. The
     * executor is shut down so its threads end, and the static helper map is cleared. Nulling the
     * fields last makes every getter build new instances on its next call.
     */
    @Synchronized
    fun release2() {
        context.stopService(Intent(context, DefaultDownloadService::class.java))
        getDownloadManager().release()
        downloadExecutor?.shutdown()
        downloadExecutor = null
        clearDownloadManagerHelpers()
        getDownloadCache().release()
        cache = null
        downloadClient = null
        downloadManager = null
        offlineDataSourceFactory = null
    }

    /**
     * Creates the download cache, unlocking its folder first if it is still locked.
     */
    @Synchronized
    private fun createSimpleCache(cacheDir: File, databaseProvider: DatabaseProvider): Cache {
        // SimpleCache construction fails on a folder that is still locked, for example by an
        // earlier instance left unreleased, so the folder is unlocked first.
        if (SimpleCache.isCacheFolderLocked(cacheDir)) {
            unlockCacheFolder(cacheDir)
            Logger.Log2.debug("SimpleCache.isCacheFolderLocked was true, possibly need a deeper investigation because for unlocking we use reflection.")
        }
        return SimpleCache(
            cacheDir,
            NoOpCacheEvictor(),
            databaseProvider
        )
    }

    private fun createDownloadClient(
        @ApplicationContext context: Context,
        downloadManager: DownloadManager
    ): DownloadController {
        return DefaultDownloadManager(context, downloadManager)
    }

    /**
     * Downloads use this factory. Cache reads go through the cipher read factory, cache writes
     * through the encrypted sink factory and misses to the upstream factory, with the default
     * cache key and flags value 2.
     */
    private fun createCacheDataSourceFactory(
        downloadCache: Cache,
        cacheWriteDataSinkFactory: DataSink.Factory,
        cacheReadDataSourceFactory: DataSource.Factory,
        upstreamDataSourceFactory: DataSource.Factory
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(downloadCache)
            .setCacheKeyFactory(CacheKeyFactory.DEFAULT)
            .setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
            .setCacheReadDataSourceFactory(cacheReadDataSourceFactory)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(2)
    }

    /**
     * Each sink request builds a new encrypted CacheDataSink, so every sink gets its own scratch
     * buffer.
     */
    private fun createWriteDataSinkFactory(cache: Cache, encryptionProvider: EncryptionProvider): DataSink.Factory {
        return DataSink.Factory { createEncryptedDataSink(cache, encryptionProvider) }
    }

    /**
     * Each call makes a new fixed pool of six threads and overwrites downloadExecutor, which
     * release2 later shuts down.
     */
    private fun createDownloaderFactory(cacheDataSourceFactory: CacheDataSource.Factory): DownloaderFactory {
        val executor = Executors.newFixedThreadPool(6)
        downloadExecutor = executor
        return DefaultDownloaderFactory(cacheDataSourceFactory, executor)
    }

    private fun createDownloadManager(
        @ApplicationContext context: Context,
        downloadIndex: WritableDownloadIndex,
        downloaderFactory: DownloaderFactory,
        terminalStateNotificationHelper: DownloadNotificationListener,
        downloadListenerManager: DownloadListenerManager
    ): DownloadManager {
        // Both listeners are attached before the manager is returned, so they see its events from
        // the start.
        return DownloadManager(
            context,
            downloadIndex,
            downloaderFactory
        ).apply {
            addListener(terminalStateNotificationHelper)
            addListener(downloadListenerManager)
        }
    }

    private fun createReadOnlyCacheFactory(
        downloadCache: Cache,
        cipherReadDataSourceFactoryType: DataSource.Factory,
        upstreamDataSourceFactory: DataSource.Factory
    ): DataSource.Factory {
        // With a null write sink factory, nothing fetched upstream is stored, so playback reads
        // cached downloads through the cipher factory without adding to the cache; flags value 1.
        return CacheDataSource.Factory()
            .setCache(downloadCache)
            .setCacheWriteDataSinkFactory(null)
            .setCacheReadDataSourceFactory(cipherReadDataSourceFactoryType)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(1)
    }

    /**
     * Calls SimpleCache's private static unlockFolder by reflection. If that fails, the error is
     * only logged and cache creation goes on with the folder still locked.
     */
    private fun unlockCacheFolder(file: File) {
        try {
            val method = SimpleCache::class.java.getDeclaredMethod("unlockFolder", File::class.java)
            method.isAccessible = true
            method.invoke(null, file)
        } catch (e: Exception) {
            Logger.Log2.error(e, "Possibly ExoPlayer lib was updated and now SimpleCache.unlockFolder logic is changed. Reflection should be updated")
        }
    }

    companion object {
        /**
         * Scratch buffer length for each encrypted sink: 10 * 1024 = 10,240 bytes.
         */
        const val SCRATCH_SIZE = 10 * 1024

        /**
         * The CacheDataSink uses a fragment size of 5 * 1024 * 1024 = 5,242,880 bytes and a
         * 20,480-byte buffer, and the provider wraps it with a fresh scratch array.
         */
        private fun createEncryptedDataSink(cache: Cache, encryptionProvider: EncryptionProvider): DataSink {
            return encryptionProvider.wrapDataSink(
                CacheDataSink(cache, 5 * 1024 * 1024L, 20480),
                ByteArray(SCRATCH_SIZE)
            )
        }
    }

}
