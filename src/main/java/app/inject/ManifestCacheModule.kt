/*
 * Sets up the on-disk cache for HLS manifests at application scope. It creates a folder under the
 * app cache directory, an LRU-bounded SimpleCache over that folder, and a DefaultHlsCacheManager
 * on the same folder.
 */
package app.inject

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import app.cache.DefaultHlsCacheManager
import app.cache.HlsCacheManager
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor

/**
 * Module for providing chunklist cache.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
object ManifestCacheModule {

    /**
     * 5 * 1024 * 1024L = 5,242,880 bytes. The L suffix makes the product a Long, which is the type
     * the evictor takes.
     */
    private const val MAX_MANIFEST_CACHE_BYTES = 5 * 1024 * 1024L
    const val MANIFEST_CACHE_TAG = "manifest"

    private const val MANIFEST_DIR_NAME = "manifest"

    /**
     * Provides chunklist cache of [Cache].
     */
    @Provides
    @Singleton
    @Named(MANIFEST_CACHE_TAG)
    fun provideManifestCache(
        @Named(MANIFEST_CACHE_TAG)cacheFolder: File,
        databaseProvider: DatabaseProvider
    ): Cache {
        val evictor = LeastRecentlyUsedCacheEvictor(MAX_MANIFEST_CACHE_BYTES)

        // The singleton scope matters here: SimpleCache locks its folder, and a second instance
        // over the same folder throws.
        return SimpleCache(cacheFolder, evictor, databaseProvider)
    }

    /**
     * Provides cache directory for chunklist cache.
     */
    @Provides
    @Singleton
    @Named(MANIFEST_CACHE_TAG)
    fun provideManifestCacheDir(
        @ApplicationContext context: Context
    ): File = File(context.cacheDir, MANIFEST_DIR_NAME)

    @Provides
    @Singleton
    fun provideManifestDiskStore(
        @Named(MANIFEST_CACHE_TAG)
        file: File
    ): HlsCacheManager {
        return DefaultHlsCacheManager(file)
    }
}
