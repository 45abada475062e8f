package app.inject

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.a_2
import com.google.android.exoplayer2.upstream.n_2
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Named
import manifestcache.CacheKeyFactory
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
        upstreamDataSourceFactory: n_2.a_2
    ): a_2.d_2 = a_2.d_2()
        .j(manifestCache)
        .k(CacheKeyFactory.instance)
        .p(upstreamDataSourceFactory)
        .o(2)

    /**
     * Pairs the plain upstream factory with the cached manifest factory. This dd.h_2 is what
     * HlsMediaSource.Factory reads through, so HLS requests use the manifest cache.
     */
    @Provides
    @ServiceScoped
    fun provideManifestDataSourceFactory(
        upstreamFactory: n_2.a_2,
        @Named(ManifestCacheModule.MANIFEST_CACHE_TAG) manifestDataSourceFactory: a_2.d_2
    ): dd.h_2 = ManifestCachingDataSourceFactory(upstreamFactory, manifestDataSourceFactory)
}
