package app.inject

import app.playback.core.PlayerControl
import playback.util.PlayerViewHelper

@eq.e_2(gq.c_2::class)
@cq.h_2
object TrackerModule {
    /**
     * The helper gets the PlayerControl binding, which PlaybackModule maps to
     * DefaultPlaybackManager.
     */
    @cq.i_2
    fun providePlaybackTracker(playbackManager: PlayerControl): PlayerViewHelper {
        return PlayerViewHelper(playbackManager)
    }
}
