/*
 * Runs video playback for one screen from a Bundle of args. Callers send ViewEvents through
 * processEvent into a private flow, which init collects to stop the player or to load a media
 * item. Items come from the cache first, otherwise from the loader on IO, and the player is then
 * started on Main. Player and cast callbacks come back through the two listener interfaces: a
 * user's play after the end, or a starting cast session, clears the HLS cache and reloads. Load
 * and playback failures reach the UI as ErrorEvent on uiEvents, and the listeners registered in
 * init are removed in onCleared.
 */
package net.bravatec.video

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.HlsCacheManager
import app.cast.CastController
import app.cast.CastSessionListener
import app.orientation.MediaItemComparator
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback3.PlayerController
import logging.Logger
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import app.video.loader.StreamLoader
import app.video.loader.VideoLoaderStrategyProvider
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import playback.util.NetworkStatusProvider

class VideoPlayerViewModel(
    private val args: Bundle,
    private val playbackManager: PlayerControl,
    private val videoDiffHelper: MediaItemComparator,
    private val videoPlayerDelegate: PlayerController,
    private val videoLoaderStrategyProvider: VideoLoaderStrategyProvider,
    private val castSessionManager: CastController,
    private val networkStatusProvider: NetworkStatusProvider,
    private val hlsCacheManager: HlsCacheManager
) : ViewModel(), CastSessionListener, PlayerListener {

    /**
     * Lazy, so the loader is chosen from args on the first load or reload rather than at
     * construction.
     */
    private val videoLoader: StreamLoader by lazy {
        videoLoaderStrategyProvider.loaderFor(args)
    }
    /**
     * Has no replay or buffer, so emit suspends until the collector started in init takes the
     * event, and events are handled in the order sent.
     */
    private val loadEvents = MutableSharedFlow<ViewEvent>()
    /**
     * True only while the last reported player state is STATE_ENDED; onPlayWhenReadyChanged reads
     * it.
     */
    private var playbackEnded = false
    // =====================================

    // ========== 类型设计 ==========
    sealed class ViewEvent {
        object StopEvent : ViewEvent()
        data class LoadData(val savedInstanceState: Bundle?) : ViewEvent()
    }

    sealed class UiEvent {
        data class ErrorEvent(val type: ErrorHandler.ErrorType) : UiEvent()
    }

    sealed class ViewState {
        object Idle : ViewState()
    }
    // =====================================

    // ========== Flow 生命周期管理 ==========
    private val _uiState = MutableStateFlow<ViewState>(ViewState.Idle)
    val uiState: StateFlow<ViewState> = _uiState

    /**
     * Has no replay, so an error emitted while nothing collects uiEvents is dropped rather than
     * kept for a later collector.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents

    // ========== 初始化 ==========
    init {
        // Setup and listener registration happen at construction; onCleared undoes them.
        videoPlayerDelegate.init()
        castSessionManager.addListener(this)
        playbackManager.addListener(this)

        // The collector lives in viewModelScope, so events stop being handled once the ViewModel
        // is cleared.
        loadEvents
            .onEach {
                when (it) {
                    is ViewEvent.StopEvent -> stopPlayer()
                    is ViewEvent.LoadData -> loadData(it.savedInstanceState)
                }
            }
            .launchIn(viewModelScope)
    }

     /**
      * When offline the error is Retry; when online the failure was not connectivity, so it is
      * CommunicationBreakdown.
      */
     private suspend fun emitNetworkState() {
        if (!networkStatusProvider.isOnline()) {
            _uiEvents.emit(UiEvent.ErrorEvent(ErrorHandler.ErrorType.Retry))
        } else {
            _uiEvents.emit(UiEvent.ErrorEvent(ErrorHandler.ErrorType.CommunicationBreakdown))
        }
    }

    private fun stopPlayer() {
        videoPlayerDelegate.stop()
    }

    // =====================================
    private fun loadData(savedInstanceState: Bundle?): Job = viewModelScope.launch(Dispatchers.IO) {
        // 恢复已保存的状态时不重新加载
        if (savedInstanceState != null) {
            return@launch
        }

        // ========== 加载媒体逻辑 ==========
        val mediaItem = videoLoader.getCached(args) ?: try {
            // Runs only on a cache miss; any exception is logged, turned into an error event and
            // ends this job without touching the player.
            videoLoader.load(args)
        } catch (e: Exception) {
            Logger.error(e, "Failed to load video details")
            emitNetworkState()
            return@launch
        }

        // 跳过相同媒体项
        val currentMediaItem = withContext(Dispatchers.Main) { playbackManager.currentMediaItem }
        // The current item is read on Main, as the play calls are, and an item equal to it is not
        // restarted.
        if (videoDiffHelper.areItemsTheSame(currentMediaItem, mediaItem)) {
            return@launch
        }

        // ========== 播放媒体项 ==========
        play(mediaItem)
    }

    /**
     * The lambda sets the item, prepares, then either calls reset for position 0 or seeks, and
     * finally plays; for example 0 gives reset() while 45000 gives seekTo(45000). When the
     * delegate runs the lambda is up to the delegate.
     */
    private suspend fun play(mediaItem: MediaItem, startPositionMs: Long = 0L) {
        withContext(Dispatchers.Main) {
            videoPlayerDelegate.playWithStartAction(mediaItem) {
                playbackManager.setMediaItem(mediaItem)
                playbackManager.prepare()

                if (startPositionMs == 0L) {
                    playbackManager.reset()
                } else {
                    playbackManager.seekTo(startPositionMs)
                }

                playbackManager.play()
            }
        }
    }

    /**
     * Clearing the HLS cache first and calling load directly skip getCached, and unlike loadData
     * there is no same-item check, so the current item restarts.
     */
    private fun reload(startPositionMs: Long = 0L): Job = viewModelScope.launch {
        hlsCacheManager.clear()
        val mediaItem = try {
            withContext(Dispatchers.IO) {
                videoLoader.load(args)
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to load video details")
            emitNetworkState()
            return@launch
        }
        play(mediaItem, startPositionMs)
    }

    // ========== Event 处理 ==========
    fun processEvent(event: ViewEvent): Job = viewModelScope.launch {
        loadEvents.emit(event)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        super.onEnabledChanged(enabled)
    }

    override fun onReady() {
        super.onReady()
    }

    override fun onBufferingChanged(isBuffering: Boolean) {
        super.onBufferingChanged(isBuffering)
    }

    override fun onFormatChanged(format: Format) {
        super.onFormatChanged(format)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem, @Player.MediaItemTransitionReason reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
    }

    override fun onQueueChanged(oldQueue: List<MediaItem>, newQueue: List<MediaItem>) {
        super.onQueueChanged(oldQueue, newQueue)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onQueueReset(queue: List<MediaItem>) {
        super.onQueueReset(queue)
    }



    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // For example, STATE_ENDED sets true and any later state, such as buffering after a
        // reload, sets it back to false.
        playbackEnded = playbackState == Player.STATE_ENDED
    }

    override fun onPlayerStopped() {
        super.onPlayerStopped()
    }

    override fun onPlayerError(error: PlaybackException?) {
        // A null error is ignored; a non-null one is wrapped in PlaybackFailure.
        super.onPlayerError(error);
        error?.let {
            viewModelScope.launch {
                _uiEvents.emit(UiEvent.ErrorEvent(ErrorHandler.ErrorType.PlaybackFailure(error)))
            }
        }
    }

    override fun onPlayWhenReadyChanged(
        shouldPlayWhenReady: Boolean,
        @Player.PlayWhenReadyChangeReason reason: Int
    ) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        // All three must hold: a user pressing play after the end reloads from 0, while a play
        // request for another reason, or one made before the end, does nothing here.
        if (shouldPlayWhenReady && playbackEnded && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            reload()
        }
    }

    override fun onCustomDataReceived(json: JSONObject?) {
        super.onCustomDataReceived(json)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onCastSessionStarting() {
        super.onCastSessionStarting()
        videoPlayerDelegate.loadMedia(playbackManager.currentMediaItem)
        // The position is read now, before the reload coroutine runs, so playback resumes where it
        // was; a released player has no position to keep and restarts at 0.
        reload(if (playbackManager.isReleased) 0L else playbackManager.currentPosition)
    }


    override fun onCastSessionReady() {

    }

    override fun onCleared() {
        // The framework cancels viewModelScope around this call, which also stops the event
        // collector and any pending load.
        super.onCleared()
        videoPlayerDelegate.release()
        castSessionManager.removeListener(this)
        playbackManager.removeListener(this)
    }

    override fun onNetworkReconnected() {
        // Prepares the current item again without fetching a new one from the loader.
        videoPlayerDelegate.prepare(playbackManager.currentMediaItem)
    }

    override fun onLiveMediaItemChanged(mediaItem: MediaItem?) {
        super.onLiveMediaItemChanged(mediaItem)
    }





}
