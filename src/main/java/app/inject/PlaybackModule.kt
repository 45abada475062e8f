/*
 * Wires the app-wide playback graph. One CompositePlaybackListener and one DefaultQueueManager are
 * shared by DefaultPlaybackManager, PlaybackTransferManager and the live metadata manager. Dagger
 * builds the transfer manager and the LifecycleManager before the playback manager that needs
 * them. PlayerControl and QueueStateStore both resolve to that single DefaultPlaybackManager.
 */
package app.inject

import app.cast.CastController
import app.playback.cast.CastMediaStatusHolder
import app.playback.core.PlayerControl
import app.playback.core2.CompositePlaybackListener
import app.playback.core2.DefaultPlaybackManager
import app.preparer.CompositeMediaItemPreparer
import cast.client.CastPlayer
import playback.PlaybackTransferManager
import playback.client.PlaybackServiceConnector
import playback.util.LifecycleManager
import playback.util.NetworkStatusProvider
import player.queue.DefaultQueueManager
import player.queue.QueueStateStore
import shuffle.ShuffleStrategy

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@dagger.Module
object PlaybackModule {
    /**
     * Wraps the CastPlayer in the one CompositePlaybackListener that every playback component here
     * receives, despite the method name.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideCastPlayer(castPlayerClient: CastPlayer): CompositePlaybackListener =
        CompositePlaybackListener(castPlayerClient)

    /**
     * Aliases the singleton manager, so PlayerControl callers share its state instead of getting a
     * copy.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideDefaultPlaybackManager(defaultPlaybackManager: DefaultPlaybackManager): PlayerControl =
        defaultPlaybackManager

    /**
     * The single queue, ordered through the injected ShuffleStrategy; the playback manager,
     * transfer manager and metadata manager all share it.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideShuffleQueueManager(shuffleStrategy: ShuffleStrategy): DefaultQueueManager =
        DefaultQueueManager(shuffleStrategy)

    /**
     * Receives the same local and cast clients, queue and preparer as the transfer manager, so
     * both act on one queue and one pair of players.
     */
    @dagger.Provides
    @javax.inject.Singleton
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
     * Takes cast status, network status and the cast controller in addition to the shared players,
     * queue, preparer and listener.
     */
    @dagger.Provides
    @javax.inject.Singleton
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
     * A second alias for the same DefaultPlaybackManager.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideQueueController(defaultPlaybackManager: DefaultPlaybackManager): QueueStateStore =
        defaultPlaybackManager
}
