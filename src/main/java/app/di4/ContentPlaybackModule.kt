/*
 * Builds two app-wide singletons for playback. PlaybackContentInitializer is created first from
 * SubscriptionProvider and AccessibleContainersCache. That same instance is then injected into
 * PlaybackLifecycleManager, alongside the player, the state and retry managers, the trackers, the
 * widget updater and a CoroutineScope that lives as long as the application.
 * AudioPerformanceMonitor comes from PerformanceModule, where it is bound to
 * AudioStartPerformanceMonitor. Because both bindings are Singleton, the manager and every other
 * consumer share one initializer for the whole process.
 */
package app.di4

import app.DalteNixWrapper
import app.account.AccessibleContainersCache
import app.playback.analytics.AudioPlaybackTrackerListener
import app.playback.PlaybackContentInitializer
import app.playback.PlaybackLifecycleManager
import app.playback.analytics.AudioPerformanceMonitor
import app.playback.core.PlayerControl
import app.playback.state2.PlaybackStateManager
import app.playback.state2.RetryStateManager
import app.di5.ApplicationScopeQualifier
import kotlinx.coroutines.CoroutineScope
import playback.radio.RadioManager
import playerwidget.PlaybackWidgetUpdater
import subscription.provider.SubscriptionProvider

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object ContentPlaybackModule {

    /**
     * Singleton scope means PlaybackLifecycleManager and any other injector of
     * PlaybackContentInitializer receive this one instance.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideContentInitializer(
            subscriptionProvider: SubscriptionProvider,
            valdaRel: AccessibleContainersCache
    ): PlaybackContentInitializer = PlaybackContentInitializer(subscriptionProvider, valdaRel)

    /**
     * Ten arguments are passed by position, so their order must follow PlaybackLifecycleManager's
     * constructor. The CoroutineScope is the one qualified by ApplicationScopeQualifier.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideBackgroundPlayback(
            playbackManager: PlayerControl,
            playbackStateManager: PlaybackStateManager,
            dalteNixWrapper: DalteNixWrapper,
            audioPlaybackTrackerListener: AudioPlaybackTrackerListener,
            retryStateManager: RetryStateManager,
            radioManager: RadioManager,
            widgetUpdater: PlaybackWidgetUpdater,
            contentInitializer: PlaybackContentInitializer,
            audioPerformanceMonitor: AudioPerformanceMonitor,
            @ApplicationScopeQualifier coroutineScope: CoroutineScope
    ): PlaybackLifecycleManager = PlaybackLifecycleManager(
            playbackManager, playbackStateManager, dalteNixWrapper,
            audioPlaybackTrackerListener, retryStateManager, radioManager,
            widgetUpdater, contentInitializer, audioPerformanceMonitor, coroutineScope
    )
}
