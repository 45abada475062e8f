package app.inject

import app.cast.CastController
import app.playback.cast.CastMediaStatusHolder
import app.playback.core.PlayerControl
import app.playback.core2.CompositePlaybackListener
import app.playback.core2.DefaultPlaybackManager
import app.preparer.CompositeMediaItemPreparer
import castplayer.CastPlayer
import playback.PlaybackTransferManager
import playback.client.PlaybackServiceConnector
import playback.util.LifecycleManager
import playback.util.NetworkStatusProvider
import player.queue.DefaultQueueManager
import player.queue.QueueStateStore
import shuffle.ShuffleStrategy

@eq.e_2(vq.a_2::class)
@cq.h_2
object PlaybackModule {
    /**
     * The listener wraps the cast player and is passed to both the playback manager and the
     * transfer manager.
     */
    @cq.i_2
    @mt.f_2
    fun provideCastPlayer(castPlayerClient: CastPlayer): CompositePlaybackListener =
        CompositePlaybackListener(castPlayerClient)

    /**
     * Exposes DefaultPlaybackManager as PlayerControl without building a new object.
     */
    @cq.i_2
    @mt.f_2
    fun provideDefaultPlaybackManager(defaultPlaybackManager: DefaultPlaybackManager): PlayerControl =
        defaultPlaybackManager

    @cq.i_2
    @mt.f_2
    fun provideShuffleQueueManager(shuffleStrategy: ShuffleStrategy): DefaultQueueManager =
        DefaultQueueManager(shuffleStrategy)

    /**
     * The transfer manager is a constructor argument, so it must never take DefaultPlaybackManager
     * itself, or the graph would form a cycle.
     */
    @cq.i_2
    @mt.f_2
    fun provideDefaultPlaybackController(
        localPlayerClient: PlaybackServiceConnector,
        castPlayerClient: CastPlayer,
        defaultQueueManager: DefaultQueueManager,
        mediaItemPreparer: CompositeMediaItemPreparer,
        playbackTransferManager: PlaybackTransferManager,
        compositePlaybackListener: CompositePlaybackListener,
        lifecycleManager: LifecycleManager
    ): DefaultPlaybackManager = DefaultPlaybackManager(
        localPlayerClient,
        castPlayerClient,
        defaultQueueManager,
        mediaItemPreparer,
        playbackTransferManager,
        compositePlaybackListener,
        lifecycleManager
    )

    /**
     * Arguments follow PlaybackTransferManager's constructor: the preparer comes before the queue
     * manager here, unlike in the playback manager.
     */
    @cq.i_2
    @mt.f_2
    fun provideTransferManager(
        localPlayerClient: PlaybackServiceConnector,
        castPlayerClient: CastPlayer,
        mediaItemPreparer: CompositeMediaItemPreparer,
        defaultQueueManager: DefaultQueueManager,
        compositePlaybackListener: CompositePlaybackListener,
        castMediaStatusTracker: CastMediaStatusHolder,
        networkStatusProvider: NetworkStatusProvider,
        castSessionManager: CastController
    ): PlaybackTransferManager = PlaybackTransferManager(
        localPlayerClient,
        castPlayerClient,
        mediaItemPreparer,
        defaultQueueManager,
        compositePlaybackListener,
        castMediaStatusTracker,
        networkStatusProvider,
        castSessionManager
    )

    /**
     * QueueStateStore is served by the DefaultPlaybackManager it is handed, not a separate store.
     */
    @cq.i_2
    @mt.f_2
    fun provideQueueController(defaultPlaybackManager: DefaultPlaybackManager): QueueStateStore =
        defaultPlaybackManager
}
