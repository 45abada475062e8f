/*
 * Provides the player UI pieces: an error handler, a factory that builds a view strategy for each
 * video view it is given, and a config naming the fragment layout and host activity. The factory
 * captures its six dependencies once, when it is provided. It then joins them with the view
 * supplied at call time through createPlayerControlView.
 */
package app.video.di

import android.content.Context
import android.view.View
import app.mediaroute.MediaRouteDialogFactory
import app.pip.PictureInPictureController
import app.playback.core.PlayerControl
import app.playback.media.MediaBitmapLoader
import app.player.strategy.ErrorHandler
import app.player.strategy.PlayerViewStrategy
import app.di.install.ComponentInstaller
import app.di.Module
import app.di.component.PlayerUiComponent
import app.di.Provides
import app.di.lifecycle.PlayerUiScope
import app.di.qualifier.ApplicationContext
import net.bravatec.livephish.R
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.video.VideoPlayerFragment
import player.video.DefaultPlayerViewStrategy
import player.video.VideoChaptersAdapter
import player.video.VideoErrorHandler
import video.pip.state.VideoPlayerStateManager

@ComponentInstaller(PlayerUiComponent::class)
@Module
object VideoPlayerUiModule {

    /**
     * Despite its name, this returns the ErrorHandler, implemented as a VideoErrorHandler over the
     * application context and the picture-in-picture controller.
     */
    @PlayerUiScope
    @Provides
    fun providePictureInPictureController(
        @ApplicationContext context: Context,
        pictureInPictureManager: PictureInPictureController): ErrorHandler = VideoErrorHandler(
        context,
        pictureInPictureManager
    )

    /**
     * The lambda runs each time the factory is invoked with a view, so every invocation yields a
     * new DefaultPlayerViewStrategy while the captured dependencies are shared.
     */
    @PlayerUiScope
    @Provides
    fun providePlayerControlViewFactory(
        playbackManager: PlayerControl,
        mediaBitmapLoader: MediaBitmapLoader,
        pictureInPictureManager: PictureInPictureController,
        videoPlayerStateManager: VideoPlayerStateManager,
        mediaRouteDialogFactory: MediaRouteDialogFactory,
        videoChaptersAdapter: VideoChaptersAdapter,
        @ApplicationContext context: Context
    ) = PlayerViewStrategy.Factory { videoView ->
        createPlayerControlView(
            playbackManager,
            mediaBitmapLoader,
            pictureInPictureManager,
            videoPlayerStateManager,
            mediaRouteDialogFactory,
            videoChaptersAdapter,
            context,
            videoView
        )
    }

    /**
     * An anonymous config ties the video player fragment to the video_player_fragment layout and
     * names MainActivity as its activity class.
     */
    @PlayerUiScope
    @Provides
    fun provideVideoPlayerConfig() = object : VideoPlayerFragment.VideoPlayerConfig {
        override fun getLayoutResId() = R.layout.video_player_fragment
        override fun getActivityClass(): Class<MainActivity> = MainActivity::class.java
    }

    /**
     * The parameter order differs from the strategy constructor: the view moves to the front and
     * context to the back, so a change here must keep the positional mapping right.
     */
    private fun createPlayerControlView(
        playbackManager: PlayerControl,
        mediaBitmapLoader: MediaBitmapLoader,
        pictureInPictureManager: PictureInPictureController,
        videoPlayerStateManager: VideoPlayerStateManager,
        mediaRouteDialogFactory: MediaRouteDialogFactory,
        videoChaptersAdapter: VideoChaptersAdapter,
        context: Context,
        parentView: View,
    ): PlayerViewStrategy = DefaultPlayerViewStrategy(
        parentView,
        playbackManager,
        mediaBitmapLoader,
        pictureInPictureManager,
        videoPlayerStateManager,
        mediaRouteDialogFactory,
        videoChaptersAdapter,
        context
    )
}
