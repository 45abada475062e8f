/*
 * Starts PlaybackService, binds to it, and exposes the QueueAwarePlayer from its LocalBinder once
 * the connection arrives. The starting and bound flags make repeated bind calls return early while
 * a bind is pending or active. onServiceConnected clears starting and calls onReady, and
 * onServiceDisconnected resets the state so bind can run again. unbind clears the player first,
 * then unbinds and stops the service.
 */
package playback.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import timber.log.Timber
import net.bravatec.playback2.session.PlaybackService
import player.queue.QueueAwarePlayer

class PlaybackServiceConnector(private val context: Context) {

    private var released = false

    var playbackService: QueueAwarePlayer? = null
        private set
    private var starting = false
    private  var bound = false


    /**
     * Called on each connection after playbackService is set, so the callback can already read the
     * player.
     */
    var onReady: (() -> Unit)? = null

    val playbackServiceAbs :QueueAwarePlayer?
            get() = playbackService

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            starting = false
            // A binder of another type leaves playbackService null, so isConnected stays false
            // even though onReady still fires.
            val binder = service as? PlaybackService.LocalBinder
            playbackService = binder?.controller
            Timber.tag("Playback2Tag").i("Local player client connected, player is ready: ${isConnected()}")
            // Нотифікуємо UI, що плеєр готовий
            onReady?.invoke()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            starting = false
            playbackService = null
            bound = false
            Timber.tag("Playback2Tag").i("Local player client disconnected")
        }
    }


    fun bind() {
        if (bound) {
            Timber.tag("Playback2Tag").i("PlaybackService already bound, skipping")
            return
        }
        if (starting) {
            Timber.tag("Playback2Tag").i("PlaybackService is already being started, skipping")
            return
        }

        starting = true
        Timber.tag("Playback2Tag").i("Starting PlaybackService")
        val intent = Intent(context, PlaybackService::class.java).apply {
            action = "net.bravatec.playback2.ACTION_BIND_PLAYER"
        }
        try {
            // The service is started as well as bound, so it keeps running after unbinding until
            // stopService is called in unbind.
            context.startService(Intent(context, PlaybackService::class.java))
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // A false return means no connection will come, so starting is cleared to let a later
            // bind try again.
            if (!bound) starting = false

        } catch (e: IllegalStateException) {
            Timber.tag("Playback2Tag").e(e, "Failed to start PlaybackService")
            starting = false
        }
    }

    fun isConnected(): Boolean = playbackService != null

    fun unbind() {
        if (!bound) {
            Timber.tag("Playback2Tag").i("PlaybackService already released, skipping")
            return
        }

        Timber.tag("Playback2Tag").i("Stopping PlaybackService")
        bound = false
        starting = false
        playbackService = null
        context.unbindService(connection)
        context.stopService(Intent(context, PlaybackService::class.java))
    }
}
