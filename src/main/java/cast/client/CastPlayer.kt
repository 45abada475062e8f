package cast.client

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import dagger.Lazy
import player.queue.QueueAwarePlayer

/**
 * The Cast side of playback: the Cast queue player, built when a Cast session becomes ready, and
 * the state of the current Cast session. Without Play services there is no Cast context and
 * nothing is connected.
 */
class CastPlayer(
    private val context: Context,
    private val lazyCastPlayer: Lazy<out QueueAwarePlayer>,
) {
    /**
     * Set when the remote session reports that it ended.
     */
    var isSessionEnded: Boolean = false

    private var attached = false

    /**
     * The Cast queue player once a session was attached; kept after detach until release, so
     * playback can move back from it.
     */
    var player: QueueAwarePlayer? = null
        private set

    fun getCastContext(): CastContext? = try {
        CastContext.getSharedInstance(context)
    } catch (e: Exception) {
        null
    }

    private val castSession: CastSession?
        get() = getCastContext()?.sessionManager?.currentCastSession

    val isConnected: Boolean
        get() = castSession?.isConnected == true

    val mediaStatus: MediaStatus?
        get() = remoteMediaClient()?.mediaStatus

    fun remoteMediaClient(): RemoteMediaClient? = castSession?.remoteMediaClient

    fun attach() {
        player = lazyCastPlayer.get()
        attached = true
        isSessionEnded = false
    }

    fun detach() {
        attached = false
    }

    fun release() {
        player?.release()
        player = null
    }

    fun isActive(): Boolean = attached && player != null

    fun isCasting(): Boolean = isActive() && isConnected

    fun isEnded(): Boolean = isSessionEnded || player?.playbackState == Player.STATE_ENDED
}
