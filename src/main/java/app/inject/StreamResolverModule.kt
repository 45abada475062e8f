package app.inject

import app.streaming.StreamLinkOptionsConverter
import app.streaming.StreamLinkProvider
import app.streaming.StreamLinkResolver
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped

@dagger.Module
@InstallIn(ServiceComponent::class)
object StreamResolverModule {
    /**
     * Bound as ResolvingDataSource.Resolver so the resolving factory below picks up this resolver.
     */
    @Provides
    @ServiceScoped
    fun provideStreamLinkDataSourceFactory(
        streamLinkProvider: StreamLinkProvider,
        streamLinkOptionsConverter: StreamLinkOptionsConverter
    ): ResolvingDataSource.Resolver = StreamLinkResolver(streamLinkProvider, streamLinkOptionsConverter)

    /**
     * Puts the stream link resolver in front of upstreamFactory; this factory is the one the
     * media source and manifest cache factories read through.
     */
    @Provides
    @ServiceScoped
    fun provideResolvingDataSourceFactory(
        upstreamFactory: DataSource.Factory,
        resolver: ResolvingDataSource.Resolver
    ): ResolvingDataSource.Factory = ResolvingDataSource.Factory(upstreamFactory, resolver)
}
