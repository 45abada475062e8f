package playback.radio

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.account.AuthTokenProvider
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.isRadio
import app.playback.media.setContainerTitle
import app.playback.media.setContainerType
import app.playback.media.setPath
import app.playback.media.setRadio
import app.playback7.PlaybackSource
import app.scale.Lifecycle
import ce0.b_2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.R
import playback.live.LiveMetadataManager

// Describes radio playback
class RadioManager(
    private val context: Context,
    private val radioRepository: AuthTokenProvider,
    private val liveMetadataManager: LiveMetadataManager,
    private val playbackManager: PlayerControl
) : PlayerListener, Lifecycle, CoroutineScope {
    /**
     * Read on every access, so coroutines launched after release() join the fresh job rather than
     * the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope

    private var radioActive = false

    companion object {
        const val RADIO_MEDIA_ID: String = "-10"
        private const val METADATA_DELAY_MS: Long = 3000
    }

    /**
     * A SupervisorJob, so one failed launch does not cancel the others. release() swaps in a new
     * one.
     */
    private var scope = SupervisorJob()

    private fun stopRadioPlayback() {
        b_2.a.a("Radio playback stopped")
        radioActive = false
        liveMetadataManager.release()
    }

    private suspend fun onRadioStreamUrlLoaded(url: Uri, path: String?) {
        // Player calls and the radioActive flag are handled on the main thread, even when called
        // from the IO launch in playRadio.
        withContext(Dispatchers.Main) {
            b_2.a.a("Radio stream url loaded: $url")
            val name = context.getString(R.string.radio_display_title)
            val metadata = MediaMetadata.Builder()
                .b0(url)
                .l0(name)
                .W(name)
                .N("")
                .k0("")
                .U("")
                .build()
                .setPath(path)
                .setContainerType(PlaybackSource.RADIO)
                .setContainerTitle("")
                .setRadio()
            val mediaItem = MediaItem.fromUri(url)
                .buildUpon()
                .D(RADIO_MEDIA_ID)
                .setMediaMetadata(metadata)
                .build()

            // Order matters: the item must be set before prepare, and prepare must run before
            // play.
            playbackManager.setMediaItem(mediaItem)
            playbackManager.prepare()
            playbackManager.play()

            // Raised only once the radio item has been handed to the player. Until then both
            // listeners ignore player events.
            radioActive = true
        }
    }

    /**
     * On failure this only logs and returns. The player, the flag and the metadata schedule are
     * left untouched.
     */
    fun playRadio(currentUrl: String? = null) = launch(Dispatchers.IO) {
        b_2.a.a("Starting radio playback")

        val url = try {
            radioRepository.observeAuthToken().i()
        } catch (e: Exception) {
            b_2.a.f(e, "Failed to load radio stream url")
            return@launch
        }

        // Fires on the main looper 3000 ms after this call, whatever thread schedules it.
        scheduleInitialMetadataUpdate()
        val uri = Uri.parse(url)
        onRadioStreamUrlLoaded(uri, currentUrl)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun scheduleInitialMetadataUpdate(): Boolean {
        return mainHandler.postDelayed(
            { requestInitialMetadataUpdate() },
            METADATA_DELAY_MS
        )
    }

    private fun requestInitialMetadataUpdate() {
        b_2.a.a("Requesting initial metadata update")
        liveMetadataManager.requestUpdate()
    }

    override fun init() {
        playbackManager.addListener(this)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)

        // Moving to a non-radio item ends radio mode. Moving from one radio item to another keeps
        // it.
        if (radioActive) {
            val isRadioPlayback = isRadio(mediaItem.mediaMetadata)
            if (!isRadioPlayback) {
                stopRadioPlayback()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        if (radioActive) {
            val radioPlaybackActive = isPlaying && isRadio(playbackManager.playbackParameters)

            // Metadata updates only run while radio is actually playing
            if (radioPlaybackActive) {
                scheduleInitialMetadataUpdate()
            } else {
                // Pausing stops metadata updates but leaves radioActive set, so resuming schedules
                // them again.
                liveMetadataManager.release()
            }
        }
    }

    override fun release() {
        // Cancels every coroutine still running from playRadio. The new job lets later calls
        // launch again.
        scope.cancel()
        scope = SupervisorJob()
        playbackManager.removeListener(this)
    }
}
