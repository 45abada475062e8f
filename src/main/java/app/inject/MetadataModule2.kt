/*
 * Provides one app-wide DefaultLiveMetadataManager built from the shared playback listener, live
 * metadata provider and queue manager, then returns that same instance for LiveMetadataManager
 * requests, so both types resolve to one object.
 */
package app.inject

import app.playback.core2.CompositePlaybackListener
import playback.live.DefaultLiveMetadataManager
import playback.live.LiveMetadataManager
import playback.live.LiveMetadataProvider
import player.queue.DefaultQueueManager

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@dagger.Module
object MetadataModule2 {
    @dagger.Provides
    @javax.inject.Singleton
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
     * Returns the injected singleton rather than building a new one, so this binding adds no
     * second manager.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideLiveMetadataManager(defaultLiveMetadataManager: DefaultLiveMetadataManager): LiveMetadataManager =
        defaultLiveMetadataManager
}
