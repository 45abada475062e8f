/*
 * Declares the operations a player wrapper offers: lifecycle calls, editing a queue of MediaItem
 * objects, transport commands such as play, pause and the seek family, repeat and shuffle
 * settings, and read-only state such as position, duration, format and error. Player and control
 * views are attached and detached through it, and observers receive callbacks by registering
 * PlayerListener instances. States, repeat modes and reasons are plain Int codes, matching the Int
 * parameters in PlayerListener.
 */
package app.playback.core

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.analytics.AnalyticsCollector

interface PlayerControl {
    val isEnded: Boolean

    fun init()

    fun reset()

    val isMuted: Boolean

    fun release()

    val bufferedPosition: Long

    val playbackState: Int

    val playWhenReady: Boolean

    val duration: Long

    fun runOnPlayer(action: (AnalyticsCollector) -> Unit)

    fun attachPlayerView(playerView: PlayerView)

    fun detachPlayerView(playerView: PlayerView)

    fun attachControlView(controlView: PlayerControlView)

    fun detachControlView(controlView: PlayerControlView)

    fun clearMediaItems()

    val queue: List<MediaItem>

    val playbackParameters: MediaMetadata

    /**
     * Defaults declared on an interface apply to every call made through it, so setMediaItem(item)
     * passes index 0 and positionMs 0; Kotlin does not let implementations declare their own
     * defaults for these parameters.
     */
    fun setMediaItem(
        mediaItem: MediaItem,
        index: Int = 0,
        positionMs: Long = 0,
    )

    fun setMediaItems(
        mediaItems: List<MediaItem>,
        index: Int = 0,
        positionMs: Long = 0,
    )

    fun addMediaItems(
        index: Int,
        mediaItems: List<MediaItem>,
    )

    /**
     * Both arguments are queue indices: the item found at currentIndex ends up at newIndex.
     */
    fun moveMediaItem(currentIndex: Int, newIndex: Int)

    fun replaceMediaItem(index: Int, mediaItem: MediaItem)

    fun removeMediaItem(index: Int)

    val mediaItemCount: Int

    val currentMediaItem: MediaItem

    val currentMediaItemIndex: Int

    val currentPosition: Long

    val currentFormat: Format

    val isPrepared: Boolean

    fun prepare()

    val isReady: Boolean

    fun addListener(listener: PlayerListener)

    fun removeListener(listener: PlayerListener)

    val isPlaying: Boolean

    val isLoading: Boolean

    /**
     * Without an argument shouldResumePlayback is false, so resuming playback has to be requested
     * explicitly.
     */
    fun reloadCurrentItem(shouldResumePlayback: Boolean = false)

    fun play()

    fun pause()

    fun seekTo(position: Long)

    fun seekToNext()

    fun seekToPrevious()

    fun seekToMediaItem(index: Int)

    val repeatMode: Int

    fun setRepeatMode(mode: Int)

    fun setShuffleModeEnabled(isEnabled: Boolean)

    val isShuffleModeEnabled: Boolean

    fun seekBy(positionMs: Long)

    fun hasNext(): Boolean

    fun hasPrevious(): Boolean

    /**
     * Nullable, so callers must handle the case where no error is reported.
     */
    val playbackError: PlaybackException?

    val isReleased: Boolean

    fun stop()
}
