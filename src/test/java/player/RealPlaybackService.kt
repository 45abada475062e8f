package player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.di.component.ServiceC
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import net.bravatec.playback2.session.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The real PlaybackService (its own component, ServiceC, builds the player, media source, session
 * and notification). Robolectric starts no manifest service on bindService, so [start] creates it
 * and registers its binder before the app's start (MainActivity) binds it. [close] after each test:
 * media session ids are process-wide, so the session is closed; the service is not destroyed,
 * since ExoPlayer's release can wait forever under the paused clock. The session closes on another
 * thread while the main looper runs: its lock may be held by a session task that waits for the
 * player on the main thread.
 */
class RealPlaybackService {
    private val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildService(PlaybackService::class.java)
    private var created = false

    val exo: ExoPlayer get() = (controller.get().generatedComponent() as ServiceC).exoPlayer.get()

    /**
     * The player's seeks, as (item, position). Robolectric's audio track takes each write at once,
     * so the stand-in's tones play faster than the paused clock: a skip or seek is read from the
     * seek the player reports, not from where it is at the next check.
     */
    val seeks = mutableListOf<Pair<Int, Long>>()

    /** The items the player moved to (their index), in order: the first is where a new queue started. */
    val moves = mutableListOf<Int>()

    fun start(): PlaybackService {
        bind()
        return create()
    }

    /** Registers the service's binder: a bind the app makes is answered once the service is made ([create]). */
    fun bind() {
        val binder = controller.get().onBind(Intent(PlaybackService.ACTION_BIND_PLAYER))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
    }

    /** Makes the service (Robolectric then runs the main looper, which answers the app's binds). */
    fun create(): PlaybackService {
        created = true
        controller.create()
        exo.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.mediaItemIndex to new.positionMs
            }
            override fun onMediaItemTransition(item: MediaItem?, reason: Int) { moves += exo.currentMediaItemIndex }
        })
        return controller.get()
    }

    /** Runs [block] on another thread while the main looper runs (a session call may wait for it). */
    fun offMain(block: () -> Unit) {
        val thread = Thread(block).apply { start() }
        repeat(500) {
            if (!thread.isAlive) return
            shadowOf(Looper.getMainLooper()).idle()
            thread.join(10)
        }
    }

    fun close() {
        if (!created) return
        val session = controller.get().librarySession.get()
        offMain { session.close() }
    }
}
