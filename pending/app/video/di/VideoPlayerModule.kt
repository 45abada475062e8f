/*
 * Builds the playback component's VideoPlayerStateManager from eight dependencies. Among them are
 * the VideoPlaybackTracking and OrientationManager types that other modules in this package
 * provide. PlayerStateBindingModule re-exposes the result as PipActionsManager.
 */
package app.video.di

import android.content.Context
import app.analytics.AnalyticsFacade
import app.cast.CastController
import app.di.qualifier.ApplicationContext
import app.di.install.ComponentInstaller
import app.di.Module
import app.di.component.PlaybackComponent
import app.di.Provides
import app.di.lifecycle.ProvidesMethod
import app.orientation.OrientationManager
import app.playback.core.PlayerControl
import app.playback.state2.RetryStateManager
import app.DalteNixWrapper
import ui.video.tracking.VideoPlaybackTracking
import video.pip.state.VideoPlayerStateManager

@ComponentInstaller(PlaybackComponent::class)
@Module
object VideoPlayerModule {

    /**
     * The eight arguments go to the constructor by position in the order listed, so any added or
     * reordered parameter must be matched in the call below.
     */
    @ProvidesMethod
    @Provides
    fun provideVideoPlayerStateManager(
        @ApplicationContext context: Context,
        playbackManager: PlayerControl,
        castSessionManager: CastController,
        videoPlaybackTracking: VideoPlaybackTracking,
        analyticsService: AnalyticsFacade,
        dalteNixWrapper: DalteNixWrapper,
        retryStateManager: RetryStateManager,
        orientationManager: OrientationManager,
    ) = VideoPlayerStateManager(
        context,
        playbackManager,
        castSessionManager,
        videoPlaybackTracking,
        analyticsService,
        dalteNixWrapper,
        retryStateManager,
        orientationManager
    )
}
