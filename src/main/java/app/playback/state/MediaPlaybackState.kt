/*
 * Couples a platform PlaybackStateCompat with the PlayableItem it belongs to and exposes both
 * through read-only getters.
 */
package app.playback.state

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.PlayableItem

data class MediaPlaybackState(private val playbackState: PlaybackStateCompat, private val media: PlayableItem) {
    val mediaInfo: PlayableItem
        get() = media
    val compatState: PlaybackStateCompat
        get() = playbackState
}
