package app.inject

import app.playback.core2.CompositePlaybackListener
import playback.live.DefaultLiveMetadataManager
import playback.live.LiveMetadataManager
import playback.live.LiveMetadataProvider
import player.queue.DefaultQueueManager

@eq.e_2(vq.a_2::class)
@cq.h_2
object MetadataModule2 {
    /**
     * Combines the listener, the live metadata provider and the queue manager into one manager.
     */
    @cq.i_2
    @mt.f_2
    fun provideDefaultLiveMetadataManager(
        compositePlaybackListener: CompositePlaybackListener,
        liveMetadataProvider: LiveMetadataProvider,
        defaultQueueManager: DefaultQueueManager
    ): DefaultLiveMetadataManager = DefaultLiveMetadataManager(
        compositePlaybackListener,
        liveMetadataProvider,
        defaultQueueManager
    )

    /**
     * Callers asking for the LiveMetadataManager interface receive the DefaultLiveMetadataManager
     * passed in.
     */
    @cq.i_2
    @mt.f_2
    fun provideLiveMetadataManager(defaultLiveMetadataManager: DefaultLiveMetadataManager): LiveMetadataManager =
        defaultLiveMetadataManager
}
