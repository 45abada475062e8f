/*
 * Exposes VideoPlayerStateManager under the PipActionsManager type, so requests for
 * PipActionsManager get the state manager itself.
 */
package app.video.di

import app.pip.PipActionsManager
import app.di.Module
import app.di.Provides
import app.di.lifecycle.ProvidesMethod
import app.di.install.ComponentInstaller
import app.di.component.PlaybackComponent
import video.pip.state.VideoPlayerStateManager

@ComponentInstaller(PlaybackComponent::class)
@Module
object PlayerStateBindingModule {


    @ProvidesMethod
    @Provides
    fun bindPlayerState(videoPlayerStateManager: VideoPlayerStateManager): PipActionsManager {
        return videoPlayerStateManager
    }
}
