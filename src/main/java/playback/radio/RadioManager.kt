/*
 * Starts and tracks radio playback. playRadio reads a stream address from radioRepository on the
 * IO dispatcher, then builds a radio-tagged MediaItem on the main thread and hands it to
 * playbackManager. Player callbacks arrive only after init() registers this object as a listener.
 * They use the shared radioActive flag and mainHandler to start or release liveMetadataManager
 * updates. release() cancels pending work and unregisters the listener.
 */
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
import timber.log.Timber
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
     * The getter reads the current `scope` on each access, so launches made after release() swaps
     * the job run under the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope

    /**
     * Set true only after the item is set and played, and cleared by stopRadioPlayback; both
     * player callbacks ignore events while it is false.
     */
    private var radioActive = false

    companion object {
        const val RADIO_MEDIA_ID: String = "-10"
        /**
         * The first metadata request runs 3000 ms after playback is requested or resumed.
         */
        private const val METADATA_DELAY_MS: Long = 3000
    }

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the other children.
     */
    private var scope = SupervisorJob()

    /**
     * Clears every pending mainHandler callback, because the null token matches all of them. It
     * does not stop the player itself.
     */
    fun stopRadioPlayback() {
        Timber.d("Radio playback stopped")
        radioActive = false
        mainHandler.removeCallbacksAndMessages(null)
        liveMetadataManager.release()
    }

    /**
     * Switches to Main so the player calls and the radioActive write happen on the same thread as
     * the listener callbacks.
     */
    private suspend fun onRadioStreamUrlLoaded(url: Uri, path: String?) {
        withContext(Dispatchers.Main) {
            Timber.d("Radio stream url loaded: $url")
            val name = context.getString(R.string.radio_display_title)
            // The stream URI doubles as artwork, and setRadio() tags the item so
            // onMediaItemTransition can recognise it later with isRadio().
            val metadata = MediaMetadata.Builder()
                .setArtworkUri(url)
                .setTitle(name)
                .setDisplayTitle(name)
                .setArtist("")
                .setSubtitle("")
                .setDescription("")
                .build()
                .setPath(path)
                .setContainerType(PlaybackSource.RADIO)
                .setContainerTitle("")
                .setRadio()
            val mediaItem = MediaItem.fromUri(url)
                .buildUpon()
                .setMediaId(RADIO_MEDIA_ID)
                .setMediaMetadata(metadata)
                .build()

            playbackManager.setMediaItem(mediaItem)
            playbackManager.prepare()
            playbackManager.play()

            radioActive = true
        }
    }

    /**
     * currentUrl ends up as the metadata path, not as the stream address, which comes from
     * radioRepository instead.
     */
    fun playRadio(currentUrl: String? = null) = launch(Dispatchers.IO) {
        Timber.d("Starting radio playback")

        // blockingGet() holds the IO thread until a value or error arrives. On any exception
        // nothing is scheduled and radioActive is left unchanged.
        val url = try {
            radioRepository.observeAuthToken().blockingGet()
        } catch (e: Exception) {
            Timber.e(e, "Failed to load radio stream url")
            return@launch
        }

        // Posting from the IO thread is allowed because the handler queues work on the main
        // looper.
        scheduleInitialMetadataUpdate()
        val uri = Uri.parse(url)
        onRadioStreamUrlLoaded(uri, currentUrl)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns postDelayed's result, which every caller ignores.
     */
    private fun scheduleInitialMetadataUpdate(): Boolean {
        return mainHandler.postDelayed(
            { requestInitialMetadataUpdate() },
            METADATA_DELAY_MS
        )
    }

    private fun requestInitialMetadataUpdate() {
        Timber.d("Requesting initial metadata update")
        liveMetadataManager.requestUpdate()
    }

    override fun init() {
        playbackManager.addListener(this)
    }

    /**
     * Any item without the radio tag that arrives while radio is active ends radio-side state.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)

        if (radioActive) {
            val isRadioPlayback = mediaItem.mediaMetadata.isRadio()
            if (!isRadioPlayback) {
                stopRadioPlayback()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        if (radioActive) {
            // Pausing releases live metadata but leaves radioActive true, so resuming schedules a
            // new request 3000 ms later.
            val radioPlaybackActive = isPlaying && playbackManager.playbackParameters.isRadio()

            // Metadata updates only run while radio is actually playing
            if (radioPlaybackActive) {
                scheduleInitialMetadataUpdate()
            } else {
                liveMetadataManager.release()
            }
        }
    }

    /**
     * A fresh job is created so the manager can launch coroutines again after another init().
     */
    override fun release() {
        scope.cancel()
        scope = SupervisorJob()
        mainHandler.removeCallbacksAndMessages(null)
        playbackManager.removeListener(this)
    }
}
