/*
 * Supplies VideoPlayerViewModel instances as a ViewModelProvider.Factory. It combines a per-screen
 * Bundle, given through Dagger assisted injection via PlaybackViewModelFactory, with playback,
 * casting, network and HLS caching dependencies resolved from the Dagger graph. Every dependency
 * is passed unchanged to the view model's constructor.
 */
package app.playback3

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cache.HlsCacheManager
import app.cast.CastController
import app.orientation.MediaItemComparator
import app.playback.core.PlayerControl
import app.video.loader.VideoLoaderStrategyProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.video.VideoPlayerViewModel
import playback.util.NetworkStatusProvider

class VideoViewModelFactory @AssistedInject constructor(
    @Assisted private val args: Bundle,
    private val playbackManager: PlayerControl,
    private val videoDiffHelper: MediaItemComparator,
    private val videoPlayerDelegate: PlayerController,
    private val videoLoaderStrategyProvider: VideoLoaderStrategyProvider,
    private val castSessionManager: CastController,
    private val networkStatusProvider: NetworkStatusProvider,
    private val hlsCacheManager: HlsCacheManager

) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked, because T is erased and modelClass is never compared.
     */
    @Suppress("UNCHECKED_CAST")

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so each call builds a new VideoPlayerViewModel. Only requests for
        // that type, or a supertype of it, get a matching object.
        return VideoPlayerViewModel(
            args,
            playbackManager,
            videoDiffHelper,
            videoPlayerDelegate,
            videoLoaderStrategyProvider,
            castSessionManager,
            networkStatusProvider,
            hlsCacheManager
        ) as T
    }
}
