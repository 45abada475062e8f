/*
 * Manages audio focus for a player reached through VolumeController. requestFocus asks for
 * AUDIOFOCUS_GAIN and pauses if refused; focus changes arrive on the given handler. A loss pauses
 * playback, a duckable loss lowers the volume to DUCK_VOLUME, and a regain restores the volume and
 * resumes only if playback was active at the loss. The ducked, wasPlayingOnLoss and pausedByFocus
 * flags are shared across these handlers.
 */
package app.audiofocus

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import com.google.android.exoplayer2.audio.AudioAttributes

class AudioFocusHelper(
    context: Context,
    private val volumeController: VolumeController,
    audioAttributes: AudioAttributes,
    handler: Handler
) : FocusStatus {

    private val audioManager = context.getSystemService(AudioManager::class.java)!!
    /**
     * Holds the volume in effect before a duck; it starts from the controller's volume at
     * construction.
     */
    private var savedVolume: Float = volumeController.volume
    private var ducked = false
    private var wasPlayingOnLoss = false
    private var pausedByFocus = false
    private val focusListener = FocusChangeListener()
    /**
     * Built lazily and then reused, so abandonFocus passes the same request object that
     * requestFocus registered.
     */
    private val focusRequestLazy = lazy {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setWillPauseWhenDucked(false)
            .setAudioAttributes(audioAttributes.audioAttributesV21.audioAttributes)
            .setOnAudioFocusChangeListener(focusListener, handler)
            .build()
    }
    private val focusRequest: AudioFocusRequest by focusRequestLazy

    override val isPausedByFocus: Boolean
        get() = pausedByFocus

    fun abandonFocus() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }

    fun requestFocus() {
        // Any result other than granted pauses playback.
        if (audioManager.requestAudioFocus(focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            volumeController.pause2()
        }
    }

    private fun onFocusChanged(focusChange: Int) {
        // Focus codes not listed here are ignored.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> restoreAfterFocusGain()
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pauseForFocusLoss()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> duckVolume()
        }
    }

    private fun restoreAfterFocusGain() {
        // Read before the reset because the ducked branch must know whether a loss came after the
        // duck.
        val pausedByLoss = pausedByFocus
        pausedByFocus = false
        when {
            // A duck alone never paused playback, so gain after it only puts the volume back; a
            // loss that came on top of the duck still resumes.
            ducked -> {
                ducked = false
                volumeController.setVolume(savedVolume)
                if (pausedByLoss && wasPlayingOnLoss) volumeController.resume()
            }
            // wasPlayingOnLoss is not cleared here; it stays set until the next loss or
            // clearWasPlaying.
            wasPlayingOnLoss -> volumeController.resume()
        }
    }

    private fun duckVolume() {
        savedVolume = volumeController.volume
        ducked = true
        volumeController.setVolume(DUCK_VOLUME)
    }

    private fun pauseForFocusLoss() {
        pausedByFocus = true
        // Read before pause2, so the flag records whether playback was running when focus was
        // lost.
        wasPlayingOnLoss = volumeController.isPlaying2
        volumeController.pause2()
    }

    /**
     * Stops the next focus gain from resuming playback.
     */
    fun clearWasPlaying() {
        wasPlayingOnLoss = false
    }

    private inner class FocusChangeListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            this@AudioFocusHelper.onFocusChanged(focusChange)
        }
    }

    companion object {
        private const val DUCK_VOLUME = 0.2f
    }
}
