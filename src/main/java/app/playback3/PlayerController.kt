/*
 * Abstracts a player that works on ExoPlayer MediaItems: setup, preparing or loading an item,
 * playing with a start callback, and pausing, stopping and releasing.
 */
package app.playback3

import com.google.android.exoplayer2.MediaItem

interface PlayerController {

    fun init()
    fun playWithStartAction(mediaItem: MediaItem, playbackStartAction: () -> Unit)
    fun prepare(mediaItem: MediaItem)
    fun loadMedia(mediaItem: MediaItem)
    fun release()
    fun pause()
    fun stop()
}
