package app.inject

import app.streaming.StreamLinkOptionsConverter
import app.streaming.StreamLinkProvider
import app.streaming.StreamLinkResolver
import com.google.android.exoplayer2.upstream.a_2
import com.google.android.exoplayer2.upstream.n_2
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped

@dagger.Module
@InstallIn(ServiceComponent::class)
object StreamResolverModule {
    /**
     * Bound as n_2.b_2 so the resolving factory below picks up this resolver.
     */
    @Provides
    @ServiceScoped
    fun provideStreamLinkDataSourceFactory(
        streamLinkProvider: StreamLinkProvider,
        streamLinkOptionsConverter: StreamLinkOptionsConverter
    ): n_2.b_2 = StreamLinkResolver(streamLinkProvider, streamLinkOptionsConverter)

    /**
     * Puts the stream link resolver in front of upstreamFactory; this n_2.a_2 is the factory the
     * media source and manifest cache factories read through.
     */
    @Provides
    @ServiceScoped
    fun provideResolvingDataSourceFactory(
        upstreamFactory: a_2.a_3,
        resolver: n_2.b_2
    ): n_2.a_2 = n_2.a_2(upstreamFactory, resolver)
}
