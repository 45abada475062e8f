/*
 * Provides two playback helpers for the whole application, each created once in the singleton
 * component and shared by everything that injects it.
 */
package app.di5

import android.content.Context
import app.playback.core.PlayerControl
import app.playback.media.MediaBitmapLoader
import app.playback.notification.ArtworkBitmapProvider
import app.playback.session.ErrorInfoProvider
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playbacksession.DefaultPlaybackErrorMessageProvider
import subscription.provider.SubscriptionProvider

/**
 * The playback session's helpers: the error shown for a failed stream and the artwork of the
 * current track.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    /**
     * DefaultPlaybackErrorMessageProvider receives the context, the player control and the
     * subscription provider. Being a singleton, one instance serves every caller.
     */
    @Provides
    @Singleton
    fun provideMediaSession(
        @ApplicationContext context: Context,
        playbackManager: PlayerControl,
        subscriptionProvider: SubscriptionProvider,
    ): ErrorInfoProvider = DefaultPlaybackErrorMessageProvider(context, playbackManager, subscriptionProvider)

    /**
     * The bound interface and the implementation share a simple name, so the implementation is
     * named with its full app.playback2 package. It draws the artwork through the injected
     * MediaBitmapLoader.
     */
    @Provides
    @Singleton
    fun provideArtworkProvider(mediaBitmapLoader: MediaBitmapLoader): ArtworkBitmapProvider =
        app.playback2.ArtworkBitmapProvider(mediaBitmapLoader)
}
