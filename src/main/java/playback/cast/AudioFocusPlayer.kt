/*
 * Ties audio focus to an ExoPlayer-backed queue player. It requests focus before play and abandons
 * focus on stop and release. Queue changes are handed straight to ExoPlayer with the given start
 * index and position.
 */
package playback.cast

import app.audiofocus.AudioFocusHelper
import app.playback.core2.CompositePlaybackListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import player.queue.DefaultQueueManager
import player.queue.QueueAwarePlayer

class AudioFocusPlayer(
    private val audioFocusHelper: AudioFocusHelper,
    private val exoPlayer: ExoPlayer,
    defaultQueueManager: DefaultQueueManager,
    compositePlaybackListener: CompositePlaybackListener
) : QueueAwarePlayer(exoPlayer, defaultQueueManager, compositePlaybackListener) {

    override fun play() {
        // Focus is requested before delegating, so playback starts only after the request is made.
        audioFocusHelper.requestFocus()
        super.play()
    }

    override fun applyQueue(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        // The whole list replaces the player's items in one call.
        exoPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
    }

    override fun stop() {
        audioFocusHelper.abandonFocus()
        super.stop()
    }

    override fun release() {
        audioFocusHelper.abandonFocus()
        super.release()
    }
}
