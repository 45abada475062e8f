package app.inject

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Named
import app.cache.CacheKeyFactory
import app.cache.ManifestCachingDataSourceFactory

/**
 * Module for providing data source factories for the chunk list.
 */
@dagger.Module
@InstallIn(ServiceComponent::class)
object ManifestDataSourceModule {

    /**
     * Provides CacheDataSourceFactory for chunk list.
     */
    @Provides
    @ServiceScoped
    @Named(ManifestCacheModule.MANIFEST_CACHE_TAG)
    fun provideCachedManifestSourceFactory(
        @Named(ManifestCacheModule.MANIFEST_CACHE_TAG) manifestCache: Cache,
        upstreamDataSourceFactory: ResolvingDataSource.Factory
    ): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(manifestCache)
        .setCacheKeyFactory(CacheKeyFactory)
        .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
        .setFlags(2)

    /**
     * Pairs the plain upstream factory with the cached manifest factory. This HlsDataSourceFactory is what
     * HlsMediaSource.Factory reads through, so HLS requests use the manifest cache.
     */
    @Provides
    @ServiceScoped
    fun provideManifestDataSourceFactory(
        upstreamFactory: ResolvingDataSource.Factory,
        @Named(ManifestCacheModule.MANIFEST_CACHE_TAG) manifestDataSourceFactory: CacheDataSource.Factory
    ): HlsDataSourceFactory = ManifestCachingDataSourceFactory(upstreamFactory, manifestDataSourceFactory)
}
