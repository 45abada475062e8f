/*
 * Gives each fragment injection a new, unscoped PlayerViewHelper around the app-wide
 * PlayerControl.
 */
package app.inject

import app.playback.core.PlayerControl
import playback.util.PlayerViewHelper

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
@dagger.Module
object TrackerModule {
    @dagger.Provides
    fun providePlaybackTracker(playbackManager: PlayerControl): PlayerViewHelper {
        return PlayerViewHelper(playbackManager)
    }
}
