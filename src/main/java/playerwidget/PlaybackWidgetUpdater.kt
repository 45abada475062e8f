/*
 * Keeps a home-screen widget in sync with playback by pushing a PlaybackState through
 * WidgetUpdater. As a PlayerListener, it rebuilds that state on every media item, queue, playback
 * state, play-when-ready and live item change. init registers the player listener and the widget
 * button receiver, and release removes both. Each of those calls also pushes the current state
 * once. A stopped player always shows the idle state.
 */
package playerwidget

import android.content.Context
import app.playback.core.PlayerControl
import app.playback.core.PlayerListener
import app.preferences.UserPreferences
import app.scale.Lifecycle
import app.playback.media.isEmpty
import app.playback.media.isLiveAudio
import app.playback.media.isRadio
import com.google.android.exoplayer2.MediaItem
import net.bravatec.livephish.R
import playerwidget2.PlaybackState
import playerwidget2.WidgetUpdater

class PlaybackWidgetUpdater(
    private val context: Context,
    private val userStorage: UserPreferences,
    private val playbackManager: PlayerControl,
    private val playbackWidgetUpdater: WidgetUpdater,
    private val widgetActionReceiver: WidgetActionReceiver,
) : Lifecycle, PlayerListener {

    /**
     * An empty lastUserId forces the idle widget, whatever is playing.
     */
    private fun hasUserName() = userStorage.lastUserId.isNotEmpty()

    override fun onMediaItemTransition(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        updateWidget()
    }

    override fun onQueueReset(queue: List<MediaItem>) {
        super.onQueueReset(queue)
        updateWidget()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        updateWidget()
    }

    override fun onPlayerStopped() {
        super.onPlayerStopped()
        // Skips updateWidget and shows the idle state directly, without reading the playback
        // parameters.
        playbackWidgetUpdater.update(PlaybackState.IdleState(R.drawable.widget_app_logo))
    }

    override fun onPlayWhenReadyChanged(shouldPlayWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(shouldPlayWhenReady, reason)
        updateWidget()
    }

    override fun onLiveMediaItemChanged(liveMediaItem: MediaItem?) {
        super.onLiveMediaItemChanged(liveMediaItem)
        updateWidget()
    }

    override fun init() {
        playbackManager.addListener(this)
        // release must only follow init, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        context.registerReceiver(
            widgetActionReceiver,
            WidgetActionReceiver.intentFilter,
        )
        updateWidget()
    }

    override fun release() {
        playbackManager.removeListener(this)
        context.unregisterReceiver(widgetActionReceiver)
        // The listener is already removed here, so this is the last state pushed until init runs
        // again.
        updateWidget()
    }

    private fun updateWidget() {
        val playbackParameters = playbackManager.playbackParameters

        // Null parameters fail the == false check just as empty ones do, so both fall through to
        // idle.
        if (hasUserName() && playbackParameters?.isEmpty() == false) {
            // A null title, artist or artwork URI becomes an empty string.
            with(playbackParameters) {
                playbackWidgetUpdater.update(
                    PlaybackState.ActiveState(
                        logoIconResId = R.drawable.widget_app_logo,
                        title = title?.toString().orEmpty(),
                        subtitle = artist?.toString().orEmpty(),
                        imageUrl = artworkUri?.toString().orEmpty(),
                        hasPrevious = playbackManager.hasPrevious(),
                        hasNext = playbackManager.hasNext(),
                        isPlaying = playbackManager.isMuted,
                        isLiveStream = playbackManager.isReleased || isLiveAudio(),
                        isRadio = isRadio(),
                    )
                )
            }
        } else {
            playbackWidgetUpdater.update(PlaybackState.IdleState(R.drawable.widget_app_logo))
        }
    }
}
