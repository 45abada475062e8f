/*
 * Keeps a full-screen player screen in sync with the player and turns the screen's button events
 * into playback commands. A single FullScreenPlayerData snapshot is built from the player at
 * construction. Each player or retry callback then copies it with the changed fields, stores it
 * back and emits it as a PlaybackInfoUpdated state. Button events arrive through handleEvent and
 * go to the player or to the wrapper, some only after SkipAvailability checks. Refused actions
 * emit a one-off no-connection effect on a separate shared flow, and the listeners added in init
 * are removed in onCleared.
 */
package fullscreenplayer

import androidx.lifecycle.viewModelScope
import app.cast.CastController
import app.cast3.audioQuality
import app.mvi.BaseViewModel
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.SkipAvailability
import app.playback.media.getContainerTitle
import app.playback.media.getDuration
import app.playback.media.formattedPerformanceDate
import app.playback.media.isHiFi
import app.playback.media.isRadio
import app.playback.media.getVenueCity
import app.playback.media.getVenueName
import app.playback.media.getVenueState
import app.playback.state2.PlaybackStateManager
import app.playback.state2.RetryStateManager
import app.util.ConnectivityMonitor
import app.util2.QueryKeys.CastQualityType
import app.util2.joinWithComma
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import playback.wrapper.PlaybackManagerWrapper
import org.json.JSONObject

class FullScreenPlayerViewModel(
    private val playbackManager: PlayerControl,
    private val playbackManagerWrapper: PlaybackManagerWrapper,
    connectivityMonitor: ConnectivityMonitor,
    private val allowedActionsManager: SkipAvailability,
    private val playbackStateManager: PlaybackStateManager,
    private val castSessionManager: CastController,
    private val retryStateManager: RetryStateManager,
) : BaseViewModel<FullScreenPlayerViewModel.UiEvent, FullScreenPlayerViewModel.UiState>(connectivityMonitor) {

    /**
     * One-off effects, kept apart from UiState so they are not replayed as screen state; with the
     * default settings it has no replay or buffer, so an effect emitted while nothing collects is
     * dropped.
     */
    private val eventChannel = MutableSharedFlow<Effect>()
    /**
     * Read-only view of eventChannel, so only this class can emit.
     */
    val events: SharedFlow<Effect>
        get() = eventChannel

    /**
     * Current snapshot of what the screen shows; every update replaces it with a copy so the next
     * callback starts from the latest values, and it is first assigned in init before any listener
     * is registered.
     */
    private var playbackInfo: FullScreenPlayerData

    /**
     * Player callbacks that each patch only the fields they concern and leave the rest of the
     * snapshot as it was.
     */
    private val playbackListener = object : PlayerListener {

        override fun onBufferingChanged(isBuffering: Boolean) {
            super.onBufferingChanged(isBuffering)
            // While a retry is pending, the buffering state is kept
            if (!isBuffering && retryStateManager.isRetryingState()) {
                return
            }
            val newPlaybackInfo = playbackInfo.copy(
                buffering = isBuffering,
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            val params = mediaItem.mediaMetadata
            // hiFi is reset to false for the new item and set again by onFormatChanged or
            // onCustomDataReceived; repeat, shuffle and playing keep their previous values.
            val newPlaybackInfo = playbackInfo.copy(
                artworkUrl = params.artworkUri?.toString() ?: "",
                title = params.title?.toString() ?: "",
                artist = params.artist?.toString() ?: "",
                subtitle = params.formattedSubtitle,
                date = params.formattedPerformanceDate ?: "",
                hasPrevious = playbackManager.hasPrevious(),
                hasNext = playbackManager.hasNext(),
                radio = params.isRadio(),
                hiFi = false,
                durationMs = params.getDuration(),
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onFormatChanged(format: Format) {
            super.onFormatChanged(format)
            val newPlaybackInfo = playbackInfo.copy(
                hiFi = format.isHiFi(),
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onPlayerError(error: PlaybackException?) {
            super.onPlayerError(error)

            // Playback is paused when the source answers with HTTP 403
            val is403Forbidden = error is ExoPlaybackException
                    && error.type == ExoPlaybackException.TYPE_SOURCE
                    && (error.sourceException as? HttpDataSource.InvalidResponseCodeException)
                ?.responseCode == 403

            if (is403Forbidden) {
                playbackManager.pause()
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
            val newPlaybackInfo = playbackInfo.copy(
                repeatMode = repeatMode,
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onEnabledChanged(isEnabled: Boolean) {
            super.onEnabledChanged(isEnabled)
            val newPlaybackInfo = playbackInfo.copy(
                shuffleEnabled = isEnabled,
                hasPrevious = playbackManager.hasPrevious(),
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onCustomDataReceived(customData: JSONObject?) {
            super.onCustomDataReceived(customData)
            // Quality reported in cast custom data overrides the hiFi flag otherwise derived from
            // the local format.
            val newPlaybackInfo = playbackInfo.copy(
                hiFi = customData.audioQuality() == CastQualityType.HIFI
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            val newPlaybackInfo = playbackInfo.copy(
                playing = playWhenReady
            )
            playbackInfo = newPlaybackInfo
            emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
        }

        override fun onLiveMediaItemChanged(liveMediaItem: MediaItem?) {
            super.onLiveMediaItemChanged(liveMediaItem)
            // Does nothing when the item or its metadata is null; hasPrevious, hasNext, duration
            // and hiFi keep their previous values and radio is forced to true.
            liveMediaItem?.mediaMetadata?.let {
                val newPlaybackInfo = playbackInfo.copy(
                    artworkUrl = it.artworkUri?.toString() ?: "",
                    title = it.title?.toString() ?: "",
                    artist = it.artist?.toString() ?: "",
                    subtitle = it.formattedSubtitle,
                    date = it.formattedPerformanceDate ?: "",
                    radio = true,
                )
                playbackInfo = newPlaybackInfo
                emitState(UiState.PlaybackInfoUpdated(newPlaybackInfo))
            }
        }
    }

    /**
     * Uses the venue when a venue name is present, joining name, city and state with commas; with
     * a blank or missing venue name it falls back to the container title, or an empty string.
     */
    private val MediaMetadata.formattedSubtitle: String
        get() = if (getVenueName().isNullOrBlank()) {
            getContainerTitle().orEmpty()
        } else {
            joinWithComma(listOf(getVenueName(), getVenueCity(), getVenueState()))
        }

    private fun createInitialPlaybackInfo(): FullScreenPlayerData {
        // Reads the current item's metadata and player flags once, so a screen opened mid-playback
        // starts with the right values instead of waiting for the next callback.
        val params = playbackManager.playbackParameters
        return FullScreenPlayerData(
            artworkUrl = params.artworkUri?.toString() ?: "",
            title = params.title?.toString() ?: "",
            artist = params.artist?.toString() ?: "",
            subtitle = params.formattedSubtitle,
            date = params.formattedPerformanceDate ?: "",
            playing = playbackManager.isMuted,
            buffering = playbackManager.playWhenReady || retryStateManager.isRetryingState(),
            hasPrevious = playbackManager.hasPrevious(),
            hasNext = playbackManager.hasNext(),
            repeatMode = playbackManager.repeatMode,
            shuffleEnabled = playbackManager.isShuffleModeEnabled,
            radio = params.isRadio(),
            hiFi = playbackManager.currentFormat.isHiFi(),
            durationMs = playbackManager.duration,
        )
    }

    /**
     * When a retry starts or ends, buffering follows it directly; together with the guard in
     * onBufferingChanged this keeps the spinner shown for the whole retry.
     */
    private val retryStateListener = RetryStateManager.RetryListener { isRetrying ->
        playbackInfo = playbackInfo.copy(buffering = isRetrying)
        emitState(UiState.PlaybackInfoUpdated(playbackInfo))
    }

    init {
        // ensure the view gets populated
        val newState = createInitialPlaybackInfo()
        // The snapshot is stored before any listener is registered, so the first callback copies
        // an initialized value.
        emitState(UiState.PlaybackInfoUpdated(newState))
        playbackInfo = newState

        // Register listeners for future updates
        playbackManager.addListener(playbackListener)
        retryStateManager.addListener(retryStateListener)
    }

    /**
     * Skipping goes through the wrapper only when SkipAvailability allows it; otherwise the
     * no-connection effect is shown instead.
     */
    private fun skipNext() {
        if (!allowedActionsManager.canSkipNext()) {
            showOffline()
            return
        }
        playbackManagerWrapper.skipToNext()
    }

    private fun skipPrevious() {
        if (!allowedActionsManager.canSkipPrevious()) {
            showOffline()
            return
        }
        playbackManagerWrapper.skipToPrevious()
    }

    private fun togglePlayPause() {

        val params = playbackManager.playbackParameters
        // Radio is checked first, so a radio stream is stopped even when the other branches below
        // would apply.
        val isRadioStream = params.isRadio()

        // Radio streams are stopped instead of paused
        if (isRadioStream) {

            playbackManager.pause()
            // Read before stop() so the casting decision depends on whether the player was
            // prepared before it was stopped.
            val wasPrepared = playbackManager.isPrepared
            playbackManager.stop()

            if (wasPrepared) {
                castSessionManager.stopCasting(true)
            }

            // Saved playback state is cleared and the screen is told the player has stopped, and
            // play is not reached.
            playbackStateManager.clearSavedState()
            emitState(UiState.StoppedState)
            return
        }

        if (playbackManager.isMuted) {
            playbackManager.pause()
            return
        }

        // Play is refused with the no-connection effect when nothing playable is available.
        if (!allowedActionsManager.hasPlayableContent()) {
            showOffline()
            return
        }

        playbackManagerWrapper.play()
    }

    private fun cycleRepeatMode() {
        // Cycles OFF to ALL, ALL to ONE, and ONE back to OFF; any other value is treated like OFF
        // and becomes ALL.
        val newMode = when (playbackManager.repeatMode) {
            Player.REPEAT_MODE_ONE -> Player.REPEAT_MODE_OFF
            Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_ALL
        }
        // The screen does not change here; the resulting onRepeatModeChanged callback updates the
        // snapshot.
        playbackManager.setRepeatMode(newMode)
    }

    private fun toggleShuffle() {
        // The new value comes back through onEnabledChanged, which also refreshes hasPrevious.
        playbackManager.setShuffleModeEnabled(!playbackManager.isShuffleModeEnabled)
    }

    override suspend fun onReconnected() {
        // NOOP
    }

    override fun showOffline() {
        // emit is a suspend call, so it runs in viewModelScope and is cancelled with the view
        // model.
        viewModelScope.launch {
            eventChannel.emit(Effect.ShowNoConnectionError)
        }
    }

    override fun showError() {
        // NOOP
    }

    /**
     * Idle until init emits the first PlaybackInfoUpdated.
     */
    override fun getInitialState(): UiState = UiState.IdleState

    override suspend fun handleEvent(event: UiEvent) {
        // Exhaustive over the sealed UiEvent, so a new event type must get a branch here.
        when (event) {
            UiEvent.PlayPauseEvent -> togglePlayPause()
            UiEvent.SkipNextEvent -> skipNext()
            UiEvent.SkipPreviousEvent -> skipPrevious()
            UiEvent.RepeatEvent -> cycleRepeatMode()
            UiEvent.ShuffleEvent -> toggleShuffle()
        }
    }

    override fun onCleared() {
        // Unregister listeners to avoid leaks
        playbackManager.removeListener(playbackListener)
        // Both listeners are removed before super.onCleared so no callback reaches this view model
        // after it is cleared.
        retryStateManager.removeListener(retryStateListener)
        super.onCleared()
    }

    /**
     * Button actions sent from the screen.
     */
    sealed class UiEvent {
        object SkipNextEvent : UiEvent()
        object SkipPreviousEvent : UiEvent()
        object PlayPauseEvent : UiEvent()
        object RepeatEvent : UiEvent()
        object ShuffleEvent : UiEvent()
    }

    /**
     * Screen states: full playback data, stopped after a radio stop, or idle before the first
     * update.
     */
    sealed class UiState {
        object StoppedState : UiState()
        object IdleState : UiState()
        data class PlaybackInfoUpdated(val data: FullScreenPlayerData) : UiState()
    }

    /**
     * One-off effects delivered through events.
     */
    sealed class Effect {
        object ShowNoConnectionError : Effect()
    }
}
