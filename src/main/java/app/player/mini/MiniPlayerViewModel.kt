/*
 * Drives a compact player view by holding one MiniPlayerData snapshot, copying it with changed
 * fields whenever the player, the retry manager or the active container reports a change, and
 * pushing each new copy out through emitState as PlaybackInfoUpdated. User actions arrive as
 * UiEvent values through handleEvent and become calls on the player control, the wrapper and the
 * saved-state manager. SkipAvailability is consulted before playing or skipping. One-off problems
 * such as being offline go out on a separate shared flow of UiEffect rather than in the state.
 * Listeners are attached in init and detached in onCleared.
 */
package app.player.mini

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.SkipAvailability
import app.playback.media.formattedPerformanceDate
import app.playback.media.isHiFi
import app.playback.media.isRadio
import app.playback.state2.PlaybackStateManager
import app.playback.state2.RetryStateManager
import app.playback7.PlaybackSource
import app.util.ConnectivityMonitor
import app.util2.DateUtils
import app.util2.StringUtils
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper

class MiniPlayerViewModel(
    private val playbackManager: PlayerControl,
    private val playbackManagerWrapper: PlaybackManagerWrapper,
    private val activeContainerProvider: playback.wrapper.ActiveContainerProvider,
    private val allowedActionsManager: SkipAvailability,
    private val playbackStateManager: PlaybackStateManager,
    private val retryStateManager: RetryStateManager,
    connectivityMonitor: ConnectivityMonitor
) : BaseViewModel<MiniPlayerViewModel.UiEvent, MiniPlayerViewModel.UiState>(connectivityMonitor) {

    /**
     * Written by refreshContainer on each queue reset, including null when the provider has no
     * container.
     */
    private var container: MediaContainer? = null

    /**
     * No replay or extra buffer is set, so emit suspends until current collectors take the effect,
     * and an effect emitted while nobody collects is dropped rather than kept for a later
     * collector.
     */
    private val effects = MutableSharedFlow<UiEffect>()
    /**
     * Exposed as a read-only SharedFlow so that only this class can emit effects.
     */
    fun getEffects(): SharedFlow<UiEffect> = effects

    /**
     * Built while the view model is constructed, before init runs, so the first emitted state is
     * already filled. The listener callbacks and handleTrackSwipe, which runs on
     * Dispatchers.Main, both overwrite this var.
     */
    private var playerData: MiniPlayerData = buildInitialState()

    /**
     * Each callback copies playerData with just the fields it knows about and emits the copy, so
     * fields set by other callbacks are kept.
     */
    private val playbackListener = object : app.playback.core.PlayerListener {
        override fun onEnabledChanged(isEnabled: Boolean) {
            super.onEnabledChanged(isEnabled)
            // currentIndex comes from playbackManager.playbackState, the same value
            // handleTrackSwipe compares a swipe position against.
            playerData = playerData.copy(currentIndex = playbackManager.playbackState)
            emitState(UiState.PlaybackInfoUpdated(data = playerData))
        }

        override fun onBufferingChanged(isBuffering: Boolean) {
            super.onBufferingChanged(isBuffering)
            // The end of buffering is ignored while a retry is still in progress
            if (isBuffering || !retryStateManager.isRetryingState()) {
                // While a retry is active, clearing isLoading is left to retryListener.
                playerData = playerData.copy(isLoading = isBuffering)
                emitState(UiState.PlaybackInfoUpdated(data = playerData))
            }
        }

        override fun onFormatChanged(format: Format) {
            super.onFormatChanged(format)
            playerData = playerData.copy(isHiFi = format.isHiFi())
            emitState(UiState.PlaybackInfoUpdated(data = playerData))
        }

        override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            // A track change rebuilds the now-playing fields from the new item's metadata; the
            // track list itself is rebuilt only on onQueueReset.
            updateNowPlaying(mediaItemData = mediaItem.mediaMetadata)
        }

        override fun onLiveMediaItemChanged(liveMediaItem: MediaItem?) {
            super.onLiveMediaItemChanged(liveMediaItem)
            // A null live item leaves the current state untouched.
            liveMediaItem?.let {
                updateNowPlaying(mediaItemData = it.mediaMetadata)
            }
        }

        override fun onQueueReset(queue: List<MediaItem>) {
            super.onQueueReset(queue)
            // A new queue means a new container, so the track list is read again from the
            // provider.
            refreshContainer()
        }

        override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
            // isPlaying is set from the play-when-ready flag passed to this callback.
            playerData = playerData.copy(isPlaying = shouldPlayWhenReady)
            emitState(UiState.PlaybackInfoUpdated(data = playerData))
        }
    }

    /**
     * The retry flag is copied straight into isLoading, so starting or ending a retry shows or
     * hides loading.
     */
    private val retryListener = RetryStateManager.RetryListener {
        playerData = playerData.copy(isLoading = it)
        emitState(UiState.PlaybackInfoUpdated(data = playerData))
    }

    /**
     * Idle is only the base class's initial value; every state emitted here is PlaybackInfoUpdated
     * carrying the whole snapshot.
     */
    sealed class UiState {
        object Idle : UiState()
        data class PlaybackInfoUpdated(val data: MiniPlayerData) : UiState()
    }

    sealed class UiEvent {
        /**
         * Holds the index the user swiped to; handleTrackSwipe compares it with the player's value
         * to choose next or previous.
         */
        data class TrackSwipe(val newPosition: Int) : UiEvent()
        object Next : UiEvent()
        object Stop : UiEvent()
        object PlayPause : UiEvent()
    }

    /**
     * Sent through effects rather than state so each is delivered once and not replayed.
     */
    sealed class UiEffect {
        object NoConnectionError2 : UiEffect()
        object UnexpectedError : UiEffect()
    }

    init {
        // The snapshot is emitted before the listeners are attached, so the view has data even if
        // no callback ever fires.
        emitState(UiState.PlaybackInfoUpdated(data = playerData))
        playbackManager.addListener(playbackListener)
        retryStateManager.addListener(retryListener)
    }

    override fun getInitialState(): UiState {
        return UiState.Idle
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.TrackSwipe -> {
                handleTrackSwipe(position = event.newPosition)
            }

            UiEvent.Next -> {
                playNext()
            }

            UiEvent.Stop -> {
                // Saved playback state is discarded along with stopping the player.
                playbackStateManager.clearSavedState()
                playbackManager.stop()
            }

            UiEvent.PlayPause -> {
                togglePlayPause()
            }
        }
    }

    override suspend fun onReconnected() {

    }

    override fun showOffline() {
        // emit is a suspend call, so it is launched in viewModelScope and is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            effects.emit(value = UiEffect.NoConnectionError2)
        }
    }

    override fun showError() {
        viewModelScope.launch {
            effects.emit(value = UiEffect.UnexpectedError)
        }
    }

    override fun onCleared() {
        super.onCleared()
        playbackManager.removeListener(listener = playbackListener)
        retryStateManager.removeListener(listener = retryListener)
    }

    private fun togglePlayPause() {
        // When isMuted is true the player is paused; otherwise the wrapper starts playback if
        // content is playable, and the offline effect is sent if not.
        if (playbackManager.isMuted) {
            playbackManager.pause()
        } else {
            if (allowedActionsManager.hasPlayableContent()) {
                playbackManagerWrapper.play()
            } else {
                showOffline()
            }
        }
    }

    private fun playNext() {
        // Availability is read before the skip is requested, so it reflects the position the user
        // skipped from.
        val isAbleToSkip = allowedActionsManager.canSkipNext()

        playbackManagerWrapper.skipToNext()

        // The skip is still requested when not allowed; in that case the player is then paused and
        // the offline effect is sent.
        if (!isAbleToSkip) {
            playbackManager.pause()
            showOffline()
        }
    }

    /**
     * Mirrors playNext for the previous track and is reached only from handleTrackSwipe.
     */
    private fun playPrevious() {
        val isAbleToSkip = allowedActionsManager.canSkipPrevious()

        playbackManagerWrapper.skipToPrevious()

        if (!isAbleToSkip) {
            playbackManager.pause()
            showOffline()
        }
    }

    private suspend fun handleTrackSwipe(position: Int) {
        // Example: with playbackState at 3, a swipe to 4 calls playNext, a swipe to 2 calls
        // playPrevious, and a swipe to 3 only records the index.
        withContext(context = Dispatchers.Main) {
            val currentState = playbackManager.playbackState
            // The index is stored before the skip and not emitted here, so the next emitted state
            // carries the swiped position even when the skip is refused.
            playerData = playerData.copy(currentIndex = position)
            when {
                currentState < position -> {
                    playNext()
                }
                currentState > position -> {
                    playPrevious()
                }
            }
        }
    }

    /**
     * Maps each container track to a title and a comma-joined subtitle; a null title becomes an
     * empty string.
     */
    private fun buildQueueItems(currentContainer: MediaContainer): List<MiniPlayerTrackAdapter.TrackData> {
        return currentContainer.tracks.map {
            // A track with a null or empty venue name shows only the year, any other shows month,
            // day and year, and both are upper-cased.
            val parsedDateString = it.venueName.let { venueName ->
                if (venueName.isNullOrEmpty()) {
                    DateUtils.formatYear(it.date)
                } else DateUtils.formatMonthDayYear(it.date)
            }.uppercase()

            val metadata = StringUtils.joinWithComma(
                when (currentContainer.type) {
                    PlaybackSource.ALBUM -> {
                        listOf(
                            it.artistName,
                            parsedDateString,
                            it.containerTitle
                        )
                    }
                    else -> {
                        listOf(
                            it.artistName,
                            parsedDateString,
                            it.venueCity,
                            it.venueState
                        )
                    }
                }
            )
            MiniPlayerTrackAdapter.TrackData(title = it.title ?: "", subtitle = metadata)
        }
    }

    /**
     * A null container stops here, leaving playerData and the shown list unchanged.
     */
    private fun refreshContainer() {
        val currentContainer = activeContainerProvider.getCurrentContainer()
        container = currentContainer

        if (currentContainer == null) return

        val queueItems = buildQueueItems(currentContainer)

        playerData = playerData.copy(
            trackData = queueItems
        )

        emitState(UiState.PlaybackInfoUpdated(data = playerData))
    }

    private fun updateNowPlaying(mediaItemData: MediaMetadata) {
        // Radio metadata replaces the list with one entry; track metadata keeps the existing list
        // and refreshes only index, cover and flags.
        playerData = if (mediaItemData.isRadio()) buildMetadataState(mediaItemData) else buildTrackState(mediaItemData)
        emitState(UiState.PlaybackInfoUpdated(data = playerData))
    }

    /**
     * Reads the player and retry state directly so the first snapshot matches the player at
     * construction; with no container the list starts empty.
     */
    private fun buildInitialState(): MiniPlayerData {
        val currentContainer = activeContainerProvider.getCurrentContainer()

        val queueItems = currentContainer?.let { buildQueueItems(currentContainer = it) } ?: emptyList()

        return MiniPlayerData(
            trackData = queueItems,
            currentIndex = playbackManager.playbackState,
            currentCoverUrl = playbackManager.playbackParameters.artworkUri,
            isPlaying = playbackManager.isMuted,
            isLoading = playbackManager.playWhenReady || retryStateManager.isRetryingState(),
            hasNext = playbackManager.hasNext(),
            isHiFi = playbackManager.currentFormat.isHiFi(),
            isRadio = playbackManager.playbackParameters.isRadio()
        )
    }

    /**
     * Builds a one-item list so currentIndex 0 points at the radio entry; missing artist or date
     * become empty strings before joining.
     */
    private fun buildMetadataState(mediaItem: MediaMetadata) : MiniPlayerData {
        val metadata = StringUtils.joinWithComma(
            listOf(
                mediaItem.artist?.toString().orEmpty(),
                mediaItem.formattedPerformanceDate.orEmpty().uppercase()
            )
        )

        val trackData = MiniPlayerTrackAdapter.TrackData(
            title = mediaItem.displayTitle?.toString().orEmpty(),
            subtitle = metadata
        )

        return playerData.copy(
            trackData = listOf(trackData),
            currentIndex = 0,
            currentCoverUrl = mediaItem.artworkUri,
            isHiFi = false,
            isRadio = true
        )
    }

    /**
     * Keeps the track list, isPlaying and isLoading from the current snapshot; isHiFi is reset to
     * false until the next onFormatChanged sets it.
     */
    private fun buildTrackState(metadata: MediaMetadata) : MiniPlayerData {
        return playerData.copy(
            currentIndex = playbackManager.playbackState,
            currentCoverUrl = metadata.artworkUri,
            hasNext = playbackManager.hasNext(),
            isHiFi = false,
            isRadio = false
        )
    }
}
