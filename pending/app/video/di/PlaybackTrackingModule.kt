/*
 * Wires up the video tracking graph. A duration tracker, a chapters tracker built on PlayerControl
 * and a chapters adapter all feed into VideoPlaybackTracking, and PlaybackEventListener is then
 * built around that tracking object. Every provider carries @ScopeAnnotation. The component
 * resolves each parameter from these and other providers, so this file needs no call order.
 */
package app.video.di

import app.analytics.AnalyticsFacade
import app.di.install.ComponentInstaller
import app.di.Module
import app.di.Provides
import app.di.root.VideoPlaybackTrackingComponent
import app.di.scope.ScopeAnnotation
import app.orientation.MediaItemComparator
import app.playback.core.PlayerControl
import app.playback8.PlaybackAnalyticsFactory
import app.video.util.DefaultVideoDiffHelper
import player.video.VideoChaptersAdapter
import ui.video.tracking.ChaptersPlaybackTracking
import ui.video.tracking.PlaybackDurationTracker
import ui.video.tracking.PlaybackEventListener
import ui.video.tracking.VideoPlaybackTracking

@ComponentInstaller(VideoPlaybackTrackingComponent::class)
@Module
object PlaybackTrackingModule {

    @ScopeAnnotation
    @Provides
    fun provideVideoChaptersAdapter() = VideoChaptersAdapter()

    /**
     * Despite the method name, this hands out a DefaultVideoDiffHelper under the
     * MediaItemComparator type.
     */
    @ScopeAnnotation
    @Provides
    fun provideLifecycleHandler(): MediaItemComparator {
        return DefaultVideoDiffHelper()
    }

    /**
     * The listener is constructed around whatever VideoPlaybackTracking the component resolves,
     * which provideVideoPlaybackTracking below builds.
     */
    @ScopeAnnotation
    @Provides
    fun provideVideoPlaybackStateListener(videoPlaybackTracking: VideoPlaybackTracking): PlaybackEventListener {
        return PlaybackEventListener(videoPlaybackTracking)
    }

    @ScopeAnnotation
    @Provides
    fun provideChaptersPlaybackTracking(playbackManager: PlayerControl) = ChaptersPlaybackTracking(playbackManager)

    @ScopeAnnotation
    @Provides
    fun provideDurationPlaybackTracking() = PlaybackDurationTracker()

    /**
     * Arguments pass to the constructor by position in this order, so adding or reordering a
     * parameter must be mirrored in the VideoPlaybackTracking call.
     */
    @ScopeAnnotation
    @Provides
    fun provideVideoPlaybackTracking(
        durationPlaybackTracking: PlaybackDurationTracker,
        chaptersPlaybackTracking: ChaptersPlaybackTracking,
        analyticsService: AnalyticsFacade,
        playbackAnalyticsMetadataComposer: PlaybackAnalyticsFactory,
        videoChaptersAdapter: VideoChaptersAdapter,
        playbackManager: PlayerControl,
    ) = VideoPlaybackTracking(
        durationPlaybackTracking,
        chaptersPlaybackTracking,
        analyticsService,
        playbackAnalyticsMetadataComposer,
        videoChaptersAdapter,
        playbackManager
    )
}
