/*
 * Provides one app-wide LifecycleManager from the local playback connector, cast session manager
 * and HLS cache manager; PlaybackModule injects it into DefaultPlaybackManager.
 */
package app.inject

import app.cache.HlsCacheManager
import app.cast.DefaultCastSessionManager
import playback.client.PlaybackServiceConnector
import playback.util.LifecycleManager

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@dagger.Module
object PlayerModule3 {
    @javax.inject.Singleton
    @dagger.Provides
    fun providePlayerController(
        localPlayerClient: PlaybackServiceConnector,
        defaultCastSessionManager: DefaultCastSessionManager,
        hlsCacheManager: HlsCacheManager
    ): LifecycleManager = LifecycleManager(
        localPlayerClient,
        defaultCastSessionManager,
        hlsCacheManager
    )
}
