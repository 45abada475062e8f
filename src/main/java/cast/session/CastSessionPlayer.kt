package cast.session

import app.playback.cast.CastMediaStatusHolder
import app.playback.cast.RemoteVolumeController
import com.google.android.exoplayer2.ext.media2.MediaItemConverter
import com.google.android.exoplayer2.ext.media2.SessionPlayerConnector
import playback.cast.CastQueuePlayer

/**
 * The media session's player while casting: the Cast queue player seen as a media2 SessionPlayer.
 */
class CastSessionPlayer(
    castPlayer: CastQueuePlayer,
    mediaItemConverter: MediaItemConverter,
    private val remoteVolumeController: RemoteVolumeController,
    private val castMediaStatusTracker: CastMediaStatusHolder,
) : SessionPlayerConnector(castPlayer, mediaItemConverter)
