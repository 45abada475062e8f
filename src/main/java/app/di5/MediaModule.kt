package app.di5

import android.content.Context
import app.playback.core.PlayerControl
import app.playback.media.MediaBitmapLoader
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.media.SkipAvailability
import app.playback.notification.ArtworkBitmapProvider
import app.playback.notification.NotificationActionsManager
import app.playback.session.ErrorInfoProvider
import app.playback2.PlaybackCommandHandler
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playbacksession.DefaultPlaybackErrorMessageProvider
import subscription.provider.SubscriptionProvider

/**
 * The playback session's helpers: the notification and session actions, the error shown for a
 * failed stream and the artwork of the current track.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    @Provides
    @Singleton
    fun provideAllowedActions(
        playbackManager: PlayerControl,
        concurrencyHelper: PlaybackConcurrencyHelper,
        allowedActionsManager: SkipAvailability,
    ): NotificationActionsManager = PlaybackCommandHandler(playbackManager, concurrencyHelper, allowedActionsManager)

    @Provides
    @Singleton
    fun provideMediaSession(
        @ApplicationContext context: Context,
        playbackManager: PlayerControl,
        subscriptionProvider: SubscriptionProvider,
    ): ErrorInfoProvider = DefaultPlaybackErrorMessageProvider(context, playbackManager, subscriptionProvider)

    @Provides
    @Singleton
    fun provideArtworkProvider(mediaBitmapLoader: MediaBitmapLoader): ArtworkBitmapProvider =
        app.playback2.ArtworkBitmapProvider(mediaBitmapLoader)
}
