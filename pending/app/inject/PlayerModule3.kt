package app.inject

import app.cache.HlsCacheManager
import app.cast.DefaultCastSessionManager
import playback.client.PlaybackServiceConnector
import playback.util.LifecycleManager

@eq.e_2(vq.a_2::class)
@cq.h_2
object PlayerModule3 {
    /**
     * Builds the LifecycleManager from the local connector, cast session manager and HLS cache
     * manager, in constructor order.
     */
    @mt.f_2
    @cq.i_2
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
