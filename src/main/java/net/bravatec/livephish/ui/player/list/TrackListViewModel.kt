/*
 * Keeps a StateFlow snapshot of the player's current queue for the queue sheet, and turns taps and
 * menu actions into player and queue-store calls. The snapshot is built once at construction.
 * After that, refresh rebuilds it in full whenever the registered PlayerListener reports a
 * transition, queue, play, enabled or repeat change. Each row carries its position in the active
 * container's track list, which playTrack later uses to seek. The listener is added in init and
 * removed in onCleared.
 */
package net.bravatec.livephish.ui.player.list

import androidx.lifecycle.ViewModel
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.tracklist.TrackData2
import app.tracklist2.TrackListData
import app.util.ConnectivityMonitor
import app.util2.DateUtils
import app.util2.joinWithComma
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import net.bravatec.livephish.core.OfflineLibraryManager
import net.bravatec.livephish.core.TrackQueueStore
import playback.wrapper.ActiveContainerProvider
import trackstate.TrackStateProvider

/**
 * The player's queue sheet: the tracks of the playing queue with the state of the current one,
 * and the shuffle and repeat settings. Rebuilt whenever the player reports a change.
 */
class TrackListViewModel(
    private val connectivityMonitor: ConnectivityMonitor,
    private val playbackManager: PlayerControl,
    private val activeContainerProvider: ActiveContainerProvider,
    private val trackStateProvider: TrackStateProvider,
    private val localPlayListsController: OfflineLibraryManager,
    private val queueController: TrackQueueStore,
) : ViewModel() {

    /**
     * Built eagerly from the constructor's dependencies, so collectors see the current queue
     * before any player event arrives.
     */
    private val data = MutableStateFlow(buildData())
    /**
     * Exposes the mutable flow under its read-only type, so only refresh writes it.
     */
    val state: StateFlow<TrackListData> get() = data

    private val listener = object : PlayerListener {
        override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) = refresh()
        override fun onQueueChanged(oldQueue: List<MediaItem>, newQueue: List<MediaItem>) = refresh()
        override fun onQueueReset(queue: List<MediaItem>) = refresh()
        override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) = refresh()
        override fun onIsPlayingChanged(isPlaying: Boolean) = refresh()
        override fun onEnabledChanged(isEnabled: Boolean) = refresh()
        override fun onRepeatModeChanged(mode: Int) = refresh()
    }

    /**
     * Must come after the listener property: Kotlin runs initializers in declaration order, so
     * registering earlier would pass a listener that is not yet set.
     */
    init {
        playbackManager.addListener(listener)
    }

    override fun onCleared() {
        // Unregisters, so the player stops calling refresh on a cleared ViewModel and no longer
        // references it.
        playbackManager.removeListener(listener)
        super.onCleared()
    }

    /** A tap on a row plays that track of the queue. */
    fun playTrack(track: TrackData2) {
        // Seeks only when a different row is tapped; tapping the current track just calls play,
        // without seeking.
        if (track.index != playbackManager.currentMediaItemIndex) {
            playbackManager.seekToMediaItem(track.index)
        }
        playbackManager.play()
    }

    /** A row's menu adds its track to the play queue, as a release page's track menu does. */
    fun addToQueue(track: TrackData2) = queueController.insertTrack(track.media, track.releaseId)

    fun toggleShuffle() {
        playbackManager.setShuffleModeEnabled(!playbackManager.isShuffleModeEnabled)
    }

    /** Off, all, one, then off again. */
    fun cycleRepeatMode() {
        // Any value other than off or all, including one, maps to off. For example, all becomes
        // one and one becomes off.
        playbackManager.setRepeatMode(
            when (playbackManager.repeatMode) {
                Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
                Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
                else -> Player.REPEAT_MODE_OFF
            }
        )
    }

    private fun refresh() {
        data.value = buildData()
    }

    private fun buildData(): TrackListData {
        val container = activeContainerProvider.getCurrentContainer()
        // A null container yields an empty list. Duration is in seconds and is multiplied by a
        // Long, so 245 becomes 245000 ms without Int overflow.
        val tracks = container?.tracks.orEmpty().mapIndexed { index, track ->
            TrackData2(
                id = track.id,
                releaseId = track.containerId,
                coverUrl = track.imageUrl.orEmpty(),
                title = track.title.orEmpty(),
                subtitle = joinWithComma(listOf(track.artistName, track.date?.let { DateUtils.formatMonthDayYear(it) }, track.venueCity)),
                durationMs = track.duration * 1000L,
                state = trackStateProvider.resolveTrackState(track.id, index, true),
                index = index,
                media = track,
            )
        }
        // Shuffle and repeat are read from the player at build time, alongside the tracks.
        return TrackListData(
            isShuffleEnabled = playbackManager.isShuffleModeEnabled,
            repeatMode = playbackManager.repeatMode,
            tracks = tracks,
        )
    }
}
