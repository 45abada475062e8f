package app.inject

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet
import source.ResolvableMediaSourceFactory

@dagger.Module
@InstallIn(ServiceComponent::class)
object MediaSourceModule {
    /**
     * Passed to DefaultLoadErrorHandlingPolicy below as the load error policy's retry setting.
     */
    private const val MAX_LOAD_RETRIES = 5

    /**
     * The player receives this resolvable factory. The IntoSet MediaSource.Factory bindings below
     * only fill its delegate set and are not the plain MediaSource.Factory binding.
     */
    @Provides
    @ServiceScoped
    fun bindResolvableMediaSourceFactory(
        resolvableMediaSourceFactory: ResolvableMediaSourceFactory
    ): MediaSource.Factory = resolvableMediaSourceFactory

    @Provides
    @IntoSet
    @ServiceScoped
    fun provideProgressiveMediaSourceFactory(
        dataSourceFactory: ResolvingDataSource.Factory
    ): MediaSource.Factory = ProgressiveMediaSource.Factory(dataSourceFactory)

    @Provides
    @IntoSet
    @ServiceScoped
    fun provideDashMediaSourceFactory(
        dataSourceFactory: ResolvingDataSource.Factory
    ): MediaSource.Factory = DashMediaSource.Factory(dataSourceFactory)

    @Provides
    @ServiceScoped
    fun provideLoadErrorPolicy(): LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy(MAX_LOAD_RETRIES)

    /**
     * The delegate set holds the progressive, DASH and HLS factories contributed in this module.
     */
    @Provides
    @ServiceScoped
    fun provideResolvableMediaSourceFactory(
        dataSourceFactory: ResolvingDataSource.Factory,
        delegatedFactories: Set<@JvmSuppressWildcards MediaSource.Factory>,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy
    ): ResolvableMediaSourceFactory =
        ResolvableMediaSourceFactory(
            dataSourceFactory,
            delegatedFactories,
            loadErrorHandlingPolicy
        )

    /**
     * HLS reads through the manifest-caching HlsDataSourceFactory, while the progressive and
     * DASH factories use the resolving factory directly.
     */
    @Provides
    @IntoSet
    @ServiceScoped
    fun provideHlsMediaSourceFactory(
        dataSourceFactory: HlsDataSourceFactory
    ): MediaSource.Factory = HlsMediaSource.Factory(dataSourceFactory)
}
