package app.playback.core

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.analytics.AnalyticsCollector

/**
 * Abstraction over the player; PlayerListener instances are registered and removed through
 * addListener and removeListener.
 */
interface PlayerControl {
    fun isEnded(): Boolean

    fun init()

    fun reset()

    fun isMuted(): Boolean

    fun release()

    fun getBufferedPosition(): Long

    fun getPlaybackState(): Int

    fun getPlayWhenReady(): Boolean

    fun getDuration(): Long

    fun runOnPlayer(action: (AnalyticsCollector) -> Unit)

    fun attachPlayerView(playerView: PlayerView)

    fun detachPlayerView(playerView: PlayerView)

    fun attachControlView(controlView: PlayerControlView)

    fun detachControlView(controlView: PlayerControlView)

    fun clearMediaItems()

    fun getQueue(): List<MediaItem>

    fun getPlaybackParameters(): PlaybackParameters

    /**
     * With the defaults, index is 0 and positionMs is 0, so the item is targeted from its start.
     */
    fun setMediaItem(
        mediaItem: MediaItem,
        index: Int = 0,
        positionMs: Long = 0,
    )

    /**
     * index and positionMs default to 0, so the list is targeted from the start of its first item.
     */
    fun setMediaItems(
        mediaItems: List<MediaItem>,
        index: Int = 0,
        positionMs: Long = 0,
    )

    fun addMediaItems(
        index: Int,
        mediaItems: List<MediaItem>,
    )

    fun moveMediaItem(currentIndex: Int, newIndex: Int)

    fun replaceMediaItem(index: Int, mediaItem: MediaItem)

    fun removeMediaItem(index: Int)

    fun getMediaItemCount(): Int

    fun getCurrentMediaItem(): MediaItem

    fun getCurrentMediaItemIndex(): Int

    fun getCurrentPosition(): Long

    fun getCurrentFormat(): Format

    fun isPrepared(): Boolean

    fun prepare()

    fun isReady(): Boolean

    fun addListener(listener: PlayerListener)

    fun removeListener(listener: PlayerListener)

    fun isPlaying(): Boolean

    fun isLoading(): Boolean

    /**
     * A call without arguments passes shouldResumePlayback = false.
     */
    fun reloadCurrentItem(shouldResumePlayback: Boolean = false)

    fun play()

    fun pause()

    fun seekTo(position: Long)

    fun seekToNext()

    fun seekToPrevious()

    fun seekToMediaItem(index: Int)

    fun getRepeatMode(): Int

    fun setRepeatMode(mode: Int)

    fun setShuffleModeEnabled(isEnabled: Boolean)

    fun isShuffleModeEnabled(): Boolean

    fun seekBy(positionMs: Long)

    fun hasNext(): Boolean

    fun hasPrevious(): Boolean

    /**
     * Nullable return, so callers must handle a result with no error.
     */
    fun getPlayerError(): PlaybackException?

    fun isReleased(): Boolean

    fun stop()
}
