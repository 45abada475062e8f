package cast.client

import android.content.Context
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import dagger.Lazy

/**
 * The Cast side of playback: the Cast queue player, built on first use, and the state of the
 * current Cast session. Without Play services there is no Cast context and nothing is connected.
 */
class CastPlayer(
    private val context: Context,
    private val lazyCastPlayer: Lazy<out Player>,
) {
    /**
     * Set when the remote session reports that it ended.
     */
    var isSessionEnded: Boolean = false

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
        get() = castSession?.remoteMediaClient?.mediaStatus
}
