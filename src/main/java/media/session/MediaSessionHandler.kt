/*
 * Contract for a session-side handler: media and state updates, play and pause notices, and an
 * attach/release pair that bounds its use.
 */
package media.session

import app.playback.model.PlayableItem
import app.playback.state.MediaPlaybackState

interface MediaSessionHandler {

    fun updateMedia(media: PlayableItem)

    fun updatePlaybackState(mediaPlaybackState: MediaPlaybackState)

    fun notifyPlaying()

    fun notifyPaused()

    fun attach(playbackStateProvider: PlaybackStateProvider)

    fun release()
}
