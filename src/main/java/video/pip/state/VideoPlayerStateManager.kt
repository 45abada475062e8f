/*
 * Turns callbacks from the player, cast session, retry state, playback tracking and orientation
 * manager into one immutable VideoPlayerState snapshot and pushes it to two listener sets. State
 * listeners receive the snapshot itself, and picture-in-picture action listeners receive actions
 * built from it. Each callback replaces state with a copy that changes only the fields it
 * concerns, then notifies both sets. attach registers this object with all five sources, and
 * detach removes it and unregisters any pending playback gate. Picture-in-picture broadcasts enter
 * through dispatchAction, and play requests for anything but a TV channel wait for a gate
 * registered with dalteNix.
 */
package video.pip.state

import android.content.Context
import android.content.IntentFilter
import app.DalteNixWrapper
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsFacade
import app.cast.CastController
import app.cast.CastSessionListener
import app.orientation.OrientationManager
import app.pip.PipActionsManager
import app.pip.isPipPermissionGranted
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.playback.media.getVideoChaptersHolder
import app.playback.media.getVideoQuality
import app.playback.media.isLiveWebcast
import app.playback.media.isTvChannel
import app.playback.media.isVideo
import app.playback.media.isWebcast
import app.playback.model.PlayableItem
import app.playback.state2.RetryStateManager
import app.playback4.ConcurrencyCallback
import app.video.VideoChapter
import app.video.util.toChapterItem
import com.google.android.exoplayer2.MediaItem
import ui.video.tracking.VideoPlaybackTracking

class VideoPlayerStateManager(
    private val context: Context,
    private val playbackManager: PlayerControl,
    private val castSessionManager: CastController,
    private val videoTracking: VideoPlaybackTracking,
    private val analyticsService: AnalyticsFacade,
    private val dalteNix: DalteNixWrapper,
    private val retryState: RetryStateManager,
    private val orientationManager: OrientationManager
) : PlayerListener,
    PipActionsManager,
    ui.video.tracking.VideoPlaybackTracking.Delegate,
    CastSessionListener,
    OrientationManager.OrientationListener {
    companion object {
        /**
         * Step used by seekForward and seekBackward, and as the look-ahead in canAdvance and
         * canSeekForward. For example, at 50 000 ms of a 55 000 ms item, 60 000 is not below 55
         * 000, so forward seeking is not offered.
         */
        private const val SEEK_STEP_MS = 10_000L
        /**
         * Within the first 5 000 ms, seekToPreviousChapter goes to 0. Past that point, the target
         * chapter must start more than 5 000 ms before the current position, so a press just after
         * a chapter start goes to the chapter before it.
         */
        private const val CHAPTER_THRESHOLD_MS = 5_000L
    }

    /**
     * Keeps only the gate from the most recent playOrRetry, so that detach can unregister it.
     */
    private var pendingGate: ConcurrencyCallback? = null

    /**
     * Readable from outside but replaced only here. The initial value queries playbackManager
     * during construction.
     */
    var state: VideoPlayerState = createInitialState()
        private set

    private val stateListeners = mutableSetOf<PlayerStateListener>()
    private val uiListeners = mutableSetOf<PipActionsManager.PipActionsListener>()
    /**
     * Retry progress updates only isBuffering and leaves shouldPlayWhenReady as it was, unlike
     * onBufferingChanged.
     */
    private val retryListener = RetryStateManager.RetryListener { isBuffering ->
        state = state.copy(isBuffering = isBuffering)
        notifyStateListeners()
    }

    /**
     * True when the player reports released or its parameters are a live webcast, and there is not
     * a full seek step of room ahead.
     */
    private fun isAtLiveEdge(): Boolean {
        return (playbackManager.isReleased || playbackManager.playbackParameters.isLiveWebcast()) && !canSeekForward()
    }

    private fun createInitialState() = VideoPlayerState(
        isBuffering = true,
        shouldPlayWhenReady = isReadyToPlay(),
        artistName = null,
        subtitle = null,
        chapterName = null,
        artworkUri = null,
        quality = PlayableItem.AudioQuality.Unknown,
        chapters = listOf(),
        canSkipToPreviousChapter = false,
        canSkipToNextChapter = false,
        canRewind = false,
        canFastForward = false,
        canEnterPictureInPicture = false,
        canStartCast = false,
        isLive = false,
        canGoLive = false,
        isLandscape = false
    )

    /**
     * State listeners are notified before picture-in-picture listeners. The action list is rebuilt
     * from the new state on every call.
     */
    private fun notifyStateListeners() {
        stateListeners.forEach { it.onStateChanged(state) }
        uiListeners.forEach { it.onActionsChanged(state.buildActions(context)) }
    }

    /**
     * Requires three player flags at once: not ended, shuffle off, and isMuted true.
     */
    private fun isReadyToPlay() = !playbackManager.isEnded && !playbackManager.isShuffleModeEnabled && playbackManager.isMuted

    private fun canAutoplay(): Boolean {
        return !castSessionManager.isCasting() && !playbackManager.isEnded && context.isPipPermissionGranted()
    }

    /**
     * A released player is judged by the room left before duration, using the same arithmetic as
     * canSeekForward. Any other player only has to be not ended.
     */
    private fun canAdvance(): Boolean {
        return if (playbackManager.isReleased) {
            (playbackManager.currentPosition + SEEK_STEP_MS) < playbackManager.duration
        } else {
            !playbackManager.isEnded
        }
    }

    /**
     * Returns false unless the player reports released, which keeps canGoLive false in that case.
     */
    private fun canSeekForward(): Boolean {
        if (!playbackManager.isReleased) return false
        return (playbackManager.currentPosition + SEEK_STEP_MS) < playbackManager.duration
    }

    /**
     * False only when the player is both released and ended.
     */
    private fun canResume() = !playbackManager.isReleased || !playbackManager.isEnded

    private fun createPlaybackGate(onPlaybackAllowed: () -> Unit): ConcurrencyCallback {
        return PlaybackGate(onPlaybackAllowed, this)
    }

    /**
     * Handed to dalteNix through playOrRetry. onSessionEnded runs the deferred prepare-and-play,
     * and onDalteNix pauses the player and logs the item.
     */
    private class PlaybackGate(
        private val onPlaybackAllowed: () -> Unit,
        private val manager: VideoPlayerStateManager
    ) : ConcurrencyCallback {
        override fun isConcurrencyBlocked(): Boolean {
            return !manager.playbackManager.isPrepared && manager.playbackManager.isMuted
        }

        override fun onDalteNix() {
            manager.playbackManager.pause()
            // Log the paused item together with its stream type
            val item = manager.playbackManager.currentMediaItem
            // Any metadata not flagged as webcast is logged as "svod".
            val streamType = if (item.mediaMetadata.isWebcast()) "webcast" else "svod"
            // The pause above has already happened, so an item without a chapter item is paused
            // but not logged.
            val trackInfo = item.toChapterItem() ?: return
            AnalyticsEvents.videoLogStart(
                manager.analyticsService,
                trackInfo,
                streamType
            )
        }

        override fun onSessionEnded() {
            onPlaybackAllowed()
        }
    }

    fun stop() {
        playbackManager.stop()
    }

    fun attach() {
        playbackManager.addListener(this)
        videoTracking.addDelegate(this)
        castSessionManager.addListener(this)
        retryState.addListener(retryListener)
        orientationManager.addListener(this)
    }

    fun pausePlayback() {
        playbackManager.pause()
    }

    /**
     * TV channels start at once. Every other item only prepares and plays once the gate's
     * onSessionEnded fires.
     */
    fun playOrRetry() {
        if (playbackManager.playbackParameters.isTvChannel()) {
            playbackManager.prepare()
            playbackManager.play()
        } else {
            createPlaybackGate {
                playbackManager.prepare()
                playbackManager.play()
            }.also {
                dalteNix.register(it)
                pendingGate = it
            }
        }
    }

    fun detach() {
        playbackManager.removeListener(this)
        videoTracking.removeDelegate(this)
        castSessionManager.removeListener(this)
        retryState.removeListener(retryListener)
        orientationManager.removeListener(this)

        // Runs even when no gate is pending, passing null.
        dalteNix.unregister(pendingGate)
        pendingGate = null
    }

    fun removeStateListener(listener: PlayerStateListener) {
        stateListeners.remove(listener)
    }

    fun seekBackward() {
        playbackManager.seekBy(-SEEK_STEP_MS)
    }

    /**
     * Only the switch to not buffering is skipped while a retry is in progress, leaving the retry
     * listener to report it. A switch to buffering is always applied.
     */
    override fun onBufferingChanged(isBuffering: Boolean) {
        super.onBufferingChanged(isBuffering)
        if (!isBuffering) {
            if (retryState.isRetryingState()) return
        }
        state = state.copy(
            isBuffering = isBuffering,
            shouldPlayWhenReady = isReadyToPlay()
        )
        notifyStateListeners()
    }

    fun seekToNextChapter() {
        // Picks the first chapter in list order whose start lies after the current position.
        // Nothing happens when there is no chapter holder or no such chapter.
        playbackManager.playbackParameters.getVideoChaptersHolder()?.chapters?.let { chapters ->
            val position = playbackManager.currentPosition
            chapters.firstOrNull { it.startTimeMs > position }?.let {
                playbackManager.seekTo(it.startTimeMs)
            }
        }
    }

    fun seekToPreviousChapter() {
        playbackManager.playbackParameters.getVideoChaptersHolder()?.chapters?.let { chapters ->
            val position = playbackManager.currentPosition
            if (position < CHAPTER_THRESHOLD_MS) {
                playbackManager.seekTo(0)
            } else {
                // For example, at 65 000 ms with chapters starting at 0, 30 000 and 62 000, only
                // starts below 60 000 qualify, so the seek goes to 30 000.
                chapters.lastOrNull { it.startTimeMs < position - CHAPTER_THRESHOLD_MS }
                    ?.let { playbackManager.seekTo(it.startTimeMs) }
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        val metadata = mediaItem.mediaMetadata
        // Non-video items leave the state unchanged and send no notification.
        if (!metadata.isVideo()) return

        // chapterName resets to the first chapter's title. The chapter skip flags keep their
        // previous values until onChapterStarted.
        state = state.copy(
            artistName = metadata.artist?.toString(),
            subtitle = metadata.displayTitle?.toString(),
            chapterName = metadata.getVideoChaptersHolder()?.chapters?.firstOrNull()?.title,
            artworkUri = metadata.artworkUri,
            quality = metadata.getVideoQuality(),
            chapters = metadata.getVideoChaptersHolder()?.chapters ?: listOf(),
            isLive = isAtLiveEdge(),
            canGoLive = canSeekForward()
        )

        notifyStateListeners()
    }

    /**
     * Calls start when the manager reports portrait; otherwise it locks to portrait.
     */
    fun toggleOrientationLock() {
        if (orientationManager.isPortrait()) {
            orientationManager.start()
        } else {
            orientationManager.lockPortrait()
        }
    }

    /**
     * Recomputes every capability flag on each player state change. For example, ended (4) while
     * not casting gives canStartCast false, while casting keeps it true.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        state = state.copy(
            shouldPlayWhenReady = isReadyToPlay(),
            canRewind = canResume(),
            canFastForward = canAdvance(),
            canEnterPictureInPicture = canAutoplay(),
            // 4 is the player's ended state
            canStartCast = castSessionManager.isCasting() || playbackState != 4,
            isLive = isAtLiveEdge(),
            canGoLive = canSeekForward()
        )
        notifyStateListeners()
    }

    /**
     * With three chapters, starting the third gives index 2, which equals lastIndex 2, so
     * canSkipToNextChapter becomes false. A chapter not found in the list gives index -1, which
     * leaves it true. Once any chapter starts, canSkipToPreviousChapter is set to true.
     */
    override fun onChapterStarted(chapter: VideoChapter) {
        val chapters = playbackManager.playbackParameters.getVideoChaptersHolder()?.chapters ?: return
        if (chapters.isEmpty()) return

        state = state.copy(
            chapterName = chapter.title,
            canSkipToPreviousChapter = true,
            canSkipToNextChapter = chapters.indexOf(chapter) != chapters.lastIndex
        )

        notifyStateListeners()
    }

    /**
     * The action string is matched against the four action getters in order. Unmatched strings are
     * ignored.
     */
    override fun dispatchAction(action: String) {
        when (action) {
            getPreviousAction() -> seekToPreviousChapter()
            getNextAction() -> seekToNextChapter()
            getPlayAction() -> playOrRetry()
            getPauseAction() -> pausePlayback()
        }
    }

    /**
     * The reported flag and reason are not stored. shouldPlayWhenReady is recomputed from
     * isReadyToPlay instead.
     */
    override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        state = state.copy(
            shouldPlayWhenReady = isReadyToPlay(),
            canFastForward = canAdvance(),
            isLive = isAtLiveEdge(),
            canGoLive = canSeekForward()
        )

        notifyStateListeners()
    }

    /**
     * Registers the same four actions that dispatchAction handles, so every action this filter
     * receives has a branch there.
     */
    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(getPreviousAction())
            addAction(getNextAction())
            addAction(getPlayAction())
            addAction(getPauseAction())
        }
    }

    /**
     * Unlike addStateListener, this sends no immediate callback. The listener first hears on the
     * next state change.
     */
    override fun addListener(listener: PipActionsManager.PipActionsListener) {
        uiListeners.add(listener)
    }

    /**
     * Only cleared here. A later onNetworkReconnected or onPlaybackStateChanged recomputes the
     * flag through canAutoplay.
     */
    override fun onCastSessionReady() {
        // Block PiP while a cast session is active
        state = state.copy(canEnterPictureInPicture = false)
        notifyStateListeners()
    }

    override fun removeListener(listener: PipActionsManager.PipActionsListener) {
        uiListeners.remove(listener)
    }

    override fun onNetworkReconnected() {
        state = state.copy(canEnterPictureInPicture = canAutoplay())
        notifyStateListeners()
    }

    override fun onOrientationChanged2(newOrientation: OrientationManager.Orientation) {
        // Any orientation other than Landscape counts as not landscape.
        state = state.copy(isLandscape = newOrientation == OrientationManager.Orientation.Landscape)
        notifyStateListeners()
    }

    /**
     * The new listener receives the current snapshot at once, so it need not wait for the next
     * change. Adding the same listener again still triggers this call, but the set keeps one
     * entry.
     */
    fun addStateListener(listener: PlayerStateListener) {
        stateListeners.add(listener)
        listener.onStateChanged(state)
    }

    fun seekForward() {
        playbackManager.seekBy(SEEK_STEP_MS)
    }
}
