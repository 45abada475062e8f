/*
 * Assembles the Cast stack at application scope, so it outlives any single playback service. The
 * shared CastContext feeds the library CastPlayer, which CastQueuePlayer wraps together with the
 * queue manager and playback listener. CastRestoreManager and the status holder feed
 * DefaultCastSessionManager, which is exposed as CastController. MediaRouter plus that controller
 * form RemoteVolumeController, which is exposed as KeyEventHandler. The client CastPlayer reaches
 * CastQueuePlayer only lazily.
 */
package app.inject

import android.content.Context
import app.cast.CastController
import app.cast.DefaultCastSessionManager
import app.playback.cast.CastItemSerializer
import app.playback.cast.CastMediaStatusHolder
import app.playback.cast.KeyEventHandler
import app.playback.cast.RemoteVolumeController
import app.playback.core2.CompositePlaybackListener
import app.preparer.CompositeMediaItemPreparer
import cast.client.CastPlayer
import cast.restore.CastRestoreManager
import cast.restore.RestoreInfoProvider
import dagger.Lazy
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import com.google.android.gms.cast.framework.CastContext
import javax.inject.Singleton
import androidx.mediarouter.media.MediaRouter
import player.queue.DefaultQueueManager
import playback.cast.CastQueuePlayer
import playback.util.NetworkStatusProvider
import com.google.android.exoplayer2.ext.cast.MediaItemConverter

@dagger.Module
@InstallIn(SingletonComponent::class)
object CastModule {
    /**
     * Singleton, so getSharedInstance runs once, on whichever thread first injects a CastContext.
     */
    @Provides
    @Singleton
    fun provideCastContext(
        @ApplicationContext context: Context
    ): CastContext = CastContext.getSharedInstance(context)

    /**
     * Two CastPlayer types exist here. The library one from com.google.android.exoplayer2.ext.cast
     * is injected by its full name, and cast.client.CastPlayer is provided further down.
     */
    @Provides
    @Singleton
    fun provideRemotePlaybackManager(
        @ApplicationContext context: Context,
        mediaItemConverter: MediaItemConverter,
        castCustomDataProvider: CastItemSerializer,
        castPlayer: com.google.android.exoplayer2.ext.cast.CastPlayer,
        defaultQueueManager: DefaultQueueManager,
        compositePlaybackListener: CompositePlaybackListener
    ) = CastQueuePlayer(
        context,
        mediaItemConverter,
        castCustomDataProvider,
        castPlayer,
        defaultQueueManager,
        compositePlaybackListener
    )

    @Provides
    @Singleton
    fun provideCastQueueRestorer(
        @ApplicationContext context: Context,
        defaultQueueManager: DefaultQueueManager,
        delegate: RestoreInfoProvider,
        compositeMediaItemPreparer: CompositeMediaItemPreparer
    ) = CastRestoreManager(context, defaultQueueManager, delegate, compositeMediaItemPreparer)

    @Provides
    @Singleton
    fun provideDefaultCastSessionManager(
        castRestoreManager: CastRestoreManager,
        castPlayerClient: CastPlayer,
        networkStatusProvider: NetworkStatusProvider,
        castMediaStatusTracker: CastMediaStatusHolder
    ) = DefaultCastSessionManager(
        castRestoreManager,
        castPlayerClient,
        networkStatusProvider,
        castMediaStatusTracker
    )

    /**
     * Returns the same singleton, so CastController consumers such as RemoteVolumeController and
     * the notification action receiver all see the session state of one manager.
     */
    @Provides
    @Singleton
    fun bindCastSessionManager(
        defaultCastSessionManager: DefaultCastSessionManager
    ): CastController = defaultCastSessionManager

    @Provides
    @Singleton
    fun provideMediaRouter(
        @ApplicationContext context: Context
    ): MediaRouter = MediaRouter.getInstance(context)

    @Provides
    @Singleton
    fun provideRemoteVolumeController(
        mediaRouter: MediaRouter,
        castSessionManager: CastController
    ): RemoteVolumeController = RemoteVolumeController(
        mediaRouter,
        castSessionManager
    )

    @Provides
    @Singleton
    fun bindRemoteVolumeProvider(
        remoteVolumeController: RemoteVolumeController
    ): KeyEventHandler = remoteVolumeController

    /**
     * One holder serves the whole app and is shared by DefaultCastSessionManager and the remote
     * session player, so both read and update the same status.
     */
    @Provides
    @Singleton
    fun provideCastMediaStatusTracker(): CastMediaStatusHolder = CastMediaStatusHolder()

    @Provides
    @Singleton
    fun provideCastPlayer(
        castContext: CastContext,
        mediaItemConverter: MediaItemConverter
    ): com.google.android.exoplayer2.ext.cast.CastPlayer = com.google.android.exoplayer2.ext.cast.CastPlayer(castContext, mediaItemConverter)

    /**
     * Lazy defers building CastQueuePlayer until the client first calls get(). Because that
     * binding is a singleton, every get() returns the same instance.
     */
    @Provides
    @Singleton
    fun provideLazyCastPlayerClient(
        @ApplicationContext context: Context,
        lazyCastPlayer: Lazy<CastQueuePlayer>
    ): CastPlayer = CastPlayer(context, lazyCastPlayer)
}
