package app.inject

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.h_2
import com.google.android.exoplayer2.upstream.j_2
import com.google.android.exoplayer2.upstream.n_2
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet
import source.ResolvableMediaSourceFactory
import xc.z_2

@dagger.Module
@InstallIn(ServiceComponent::class)
object MediaSourceModule {
    /**
     * Passed to h_2 below as the load error policy's retry setting.
     */
    private const val MAX_LOAD_RETRIES = 5

    /**
     * The player receives this resolvable factory. The IntoSet z_2 bindings below only fill its
     * delegate set and are not the plain z_2 binding.
     */
    @Provides
    @ServiceScoped
    fun bindResolvableMediaSourceFactory(
        resolvableMediaSourceFactory: ResolvableMediaSourceFactory
    ): z_2 = resolvableMediaSourceFactory

    @Provides
    @IntoSet
    @ServiceScoped
    fun provideProgressiveMediaSourceFactory(
        dataSourceFactory: n_2.a_2
    ): z_2 = com.google.android.exoplayer2.source.z_2.b_2(dataSourceFactory)

    @Provides
    @IntoSet
    @ServiceScoped
    fun provideDashMediaSourceFactory(
        dataSourceFactory: n_2.a_2
    ): z_2 = DashMediaSource.Factory(dataSourceFactory)

    @Provides
    @ServiceScoped
    fun provideLoadErrorPolicy(): j_2 = h_2(MAX_LOAD_RETRIES)

    /**
     * The delegate set holds the progressive, DASH and HLS factories contributed in this module.
     */
    @Provides
    @ServiceScoped
    fun provideResolvableMediaSourceFactory(
        dataSourceFactory: n_2.a_2,
        delegatedFactories: Set<@JvmSuppressWildcards z_2>,
        loadErrorHandlingPolicy: j_2
    ): ResolvableMediaSourceFactory =
        ResolvableMediaSourceFactory(
            dataSourceFactory,
            delegatedFactories,
            loadErrorHandlingPolicy
        )

    /**
     * HLS reads through dd.h_2, the manifest-caching factory, while the progressive and DASH
     * factories use n_2.a_2 directly.
     */
    @Provides
    @IntoSet
    @ServiceScoped
    fun provideHlsMediaSourceFactory(
        dataSourceFactory: dd.h_2
    ): z_2 = HlsMediaSource.Factory(dataSourceFactory)
}
