/*
 * Supplies video playback objects for each activity. Two loader strategies, one for Svod and one
 * for webcast content, are held behind Lazy handles. The VideoLoaderStrategyProvider picks one per
 * call from the VideoPlayerConfig stored in the caller's Bundle, so a strategy is created only the
 * first time it is chosen. The player controller is a VideoPlaybackDelegate that wires tracking,
 * concurrency, performance monitoring and player control together.
 */
package app.di.factories

import android.content.Context
import android.os.Bundle
import app.account.ContainerApi
import app.account.PlaybackRepository
import app.common.getParcelableCompat
import app.monitoring.PerformanceMonitor
import app.playback.media.PlaybackConcurrencyHelper
import app.playback.core.PlayerControl
import app.preferences.UserPreferences
import subscription.provider.SubscriptionProvider
import app.video.ContentStates
import app.video.VideoPlayerConfig
import video.VideoPlaybackDelegate
import app.video.load.SvodLoaderStrategy
import app.video.load.WebcastLoaderStrategy
import app.video.loader.StreamLoader
import app.video.loader.VideoLoaderStrategyProvider
import app.playback3.PlayerController
import ui.video.tracking.PlaybackEventListener
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import net.bravatec.livephish.core.CatalogRepository

@Module
@InstallIn(ActivityComponent::class)
object VideoModule {

    @Provides
    @ActivityScoped
    fun provideSvodLoaderStrategy(
        svodRepository: ContainerApi,
        playbackRepository: PlaybackRepository,
        subscriptionProvider: SubscriptionProvider,
    ): SvodLoaderStrategy {
        return SvodLoaderStrategy(svodRepository, playbackRepository, subscriptionProvider)
    }

    @Provides
    @ActivityScoped
    fun provideWebcastLoaderStrategy(
        @ApplicationContext context: Context,
        coreController: CatalogRepository,
        userStorage: UserPreferences,
    ): WebcastLoaderStrategy {
        return WebcastLoaderStrategy(context, coreController, userStorage)
    }

    @Provides
    @ActivityScoped
    fun provideVideoLoaderFactory(
        svodLoaderStrategy: Lazy<SvodLoaderStrategy>,
        webcastLoaderStrategy: Lazy<WebcastLoaderStrategy>,
    ): VideoLoaderStrategyProvider {
        // The provider is a lambda holding both Lazy handles, so choosing the same content type
        // again returns the instance already created.
        return VideoLoaderStrategyProvider { args -> selectLoaderStrategy(svodLoaderStrategy, webcastLoaderStrategy, args) }
    }

    @Provides
    @ActivityScoped
    fun provideVideoTracker(
        videoPlaybackTrackingListener: PlaybackEventListener,
        concurrencyHelper: PlaybackConcurrencyHelper,
        performanceMonitor: PerformanceMonitor,
        playbackManager: PlayerControl,
    ): PlayerController = VideoPlaybackDelegate(videoPlaybackTrackingListener, concurrencyHelper, performanceMonitor, playbackManager)

    /**
     * The out StreamLoader projection lets Lazy handles of both concrete strategy types fit the
     * same parameters.
     */
    private fun selectLoaderStrategy(
        svodLoaderStrategy: Lazy<out StreamLoader>,
        webcastLoaderStrategy: Lazy<out StreamLoader>,
        args: Bundle,
    ): StreamLoader {
        // A Bundle without a config under KEY_VIDEO_CONFIG makes this throw
        // IllegalArgumentException, so callers must put the config there before asking for a
        // loader.
        val movieConfig =
            args.getParcelableCompat("KEY_VIDEO_CONFIG", VideoPlayerConfig::class.java)
                ?: throw IllegalArgumentException("Missing config")
        val contentType = movieConfig.videoContentType
        // The when has no else branch, so it must cover every ContentStates value: Idle picks the
        // Svod strategy and Active picks the webcast one. A new state will not compile until it is
        // mapped here.
        val provider = when (contentType) {
            ContentStates.Idle -> {
                svodLoaderStrategy
            }

            ContentStates.Active -> {
                webcastLoaderStrategy
            }
        }
        // The first get creates the chosen strategy, and later calls return that same one.
        return provider.get()
    }
}
